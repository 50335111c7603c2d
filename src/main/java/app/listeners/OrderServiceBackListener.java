/*
 * Click handler for OrederServiceActivity's back control that routes the tap through the
 * activity's own onBackPressed, acting like the system back key.
 */
package app.listeners;

import android.view.View;

import com.zennorex.fonts.screen.OrederServiceActivity;

public class OrderServiceBackListener implements View.OnClickListener {

  public final OrederServiceActivity activity;

  public OrderServiceBackListener(OrederServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.onBackPressed();
  }

}
