/*
 * Ad SDK initialization callback for AdsPlayActivity; the constructor ignores the activity and
 * onInitializationComplete does nothing, so completion has no effect.
 */
package app.listeners;

import com.zennorex.fonts.screen.AdsPlayActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsPlayInitListener implements OnInitializationCompleteListener {

  public AdsPlayInitListener(AdsPlayActivity activity) {
  }

  @Override
  public void onInitializationComplete(InitializationStatus initializationStatus) {

  }

}
