/*
 * Ad SDK initialization callback for KeyboardHomeActivity; the constructor ignores the activity
 * and onInitializationComplete does nothing, so completion has no effect.
 */
package app.listeners;

import com.zennorex.fonts.screen.KeyboardHomeActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class KeyboardHomeInitListener implements OnInitializationCompleteListener {

  public KeyboardHomeInitListener(KeyboardHomeActivity activity) {
  }

  @Override
  public void onInitializationComplete(InitializationStatus initializationStatus) {

  }

}
