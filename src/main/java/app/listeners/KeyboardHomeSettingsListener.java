/*
 * Tap handler that opens the system input-method settings screen from KeyboardHomeActivity.
 */
package app.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zennorex.fonts.screen.KeyboardHomeActivity;

public class KeyboardHomeSettingsListener implements View.OnClickListener {

  public final KeyboardHomeActivity activity;

  public KeyboardHomeSettingsListener(KeyboardHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
    this.activity.startActivity(intent);
    // startActivity does not wait for the user, so settingsOpened only records that the settings
    // screen was launched.
    this.activity.settingsOpened = true;
  }

}
