/*
 * Click handler that passes a tap to BFGoogleAlertActivity.openSubscriptions with the alert screen
 * it was created with; it holds no other state.
 */
package app.listeners;

import android.view.View;

import com.zennorex.fonts.screen.BFGoogleAlertActivity;

public class BFGoogleAlertSettingListener implements View.OnClickListener {

  public final BFGoogleAlertActivity activity;

  public BFGoogleAlertSettingListener(BFGoogleAlertActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    BFGoogleAlertActivity.openSubscriptions(this.activity);
  }

}
