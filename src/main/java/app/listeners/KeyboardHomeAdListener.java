/*
 * Ad listener for KeyboardHomeActivity that ignores load success and failure. When the ad is
 * closed, it launches AdGetFreeActivity through KeyboardHomeActivity.launchActivity.
 */
package app.listeners;

import com.zennorex.fonts.screen.AdGetFreeActivity;
import com.zennorex.fonts.screen.KeyboardHomeActivity;
import com.google.android.gms.ads.AdListener;

public class KeyboardHomeAdListener extends AdListener {

  public final KeyboardHomeActivity activity;

  public KeyboardHomeAdListener(KeyboardHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdLoaded() {
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
  }

  @Override
  public void onAdClosed() {
    KeyboardHomeActivity.launchActivity(this.activity, AdGetFreeActivity.class);
  }

}
