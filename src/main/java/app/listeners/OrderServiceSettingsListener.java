/*
 * Tap handler that opens the system input-method settings from OrederServiceActivity. Unlike
 * KeyboardHomeSettingsListener, it sets no flag on the activity.
 */
package app.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zennorex.fonts.screen.OrederServiceActivity;

public class OrderServiceSettingsListener implements View.OnClickListener {

  public final OrederServiceActivity activity;

  public OrderServiceSettingsListener(OrederServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
    this.activity.startActivity(intent);
  }

}
