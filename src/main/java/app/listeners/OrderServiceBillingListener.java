/*
 * Tap handler that asks the activity's BillingManager for details of the fixed SKU string, passing
 * an OrderServiceBillingResponseListener built for the same activity.
 */
package app.listeners;

import android.view.View;

import com.zennorex.fonts.screen.OrederServiceActivity;

public class OrderServiceBillingListener implements View.OnClickListener {

  public final OrederServiceActivity activity;

  public OrderServiceBillingListener(OrederServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.billingClient.querySkuDetails("fontasy.carry.cn", new OrderServiceBillingResponseListener(this.activity));
  }

}
