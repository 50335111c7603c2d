/*
 * Click handler for KeyboardHomeActivity that ignores both the activity and the tap, so clicks do
 * nothing.
 */
package app.listeners;

import android.view.View;

import com.zennorex.fonts.screen.KeyboardHomeActivity;

public class KeyboardHomeNoopListener implements View.OnClickListener {

  public KeyboardHomeNoopListener(KeyboardHomeActivity activity) {
  }

  @Override
  public void onClick(View v) {
  }

}
