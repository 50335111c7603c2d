/*
 * Tap handler that calls UseFontActivity.openKeyboardHome with the activity it was constructed
 * with.
 */
package app.listeners;

import android.view.View;

import com.zennorex.fonts.screen.UseFontActivity;

public class UseFontClickListener implements View.OnClickListener {

  public final UseFontActivity activity;

  public UseFontClickListener(UseFontActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    UseFontActivity.openKeyboardHome(this.activity);
  }

}
