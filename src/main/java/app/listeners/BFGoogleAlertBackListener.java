/*
 * Click handler for BFGoogleAlertActivity's back control that routes the tap through the
 * activity's own onBackPressed, acting like the system back key.
 */
package app.listeners;

import android.view.View;

import com.zennorex.fonts.screen.BFGoogleAlertActivity;

public class BFGoogleAlertBackListener implements View.OnClickListener {

  public final BFGoogleAlertActivity activity;

  public BFGoogleAlertBackListener(BFGoogleAlertActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }

}
