/*
 * Tap handler for KeyboardHomeActivity's back control that steps down the activity's shared
 * closeTapsLeft counter.
 */
package app.listeners;

import android.view.View;

import com.zennorex.fonts.screen.KeyboardHomeActivity;

public class KeyboardHomeBackListener implements View.OnClickListener {

  public final KeyboardHomeActivity activity;

  public KeyboardHomeBackListener(KeyboardHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Only leave once the counter has run down
    this.activity.closeTapsLeft = this.activity.closeTapsLeft - 1;
    // Starting at 2, the first tap leaves 1 and stays, and the second reaches 0 and goes back.
    if (this.activity.closeTapsLeft <= 0) {
      this.activity.onBackPressed();
    }
  }

}
