/*
 * Tap handler that asks the activity's BillingManager for details of the fixed SKU string, passing
 * a KeyboardHomeBillingResponseListener built for the same activity.
 */
package app.listeners;

import android.view.View;

import com.zennorex.fonts.screen.KeyboardHomeActivity;

public class KeyboardHomeBillingListener implements View.OnClickListener {

  public final KeyboardHomeActivity activity;

  public KeyboardHomeBillingListener(KeyboardHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.billingClient.querySkuDetails("fontasy.carry.cn", new KeyboardHomeBillingResponseListener(this.activity));
  }

}
