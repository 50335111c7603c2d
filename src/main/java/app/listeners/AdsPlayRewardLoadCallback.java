/*
 * Load callback for the rewarded ad of AdsPlayActivity. On a successful load it shows the ad with
 * an AdsPlayRewardCallback and logs a "rewarded_video" analytics event. On a failed load it logs
 * the error code and sends the user on through openUseFont.
 */
package app.listeners;

import android.util.Log;

import com.zennorex.app.core.Analytics;

import com.zennorex.fonts.screen.AdsPlayActivity;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdsPlayRewardLoadCallback extends RewardedAdLoadCallback {

  public final AdsPlayActivity activity;

  public AdsPlayRewardLoadCallback(AdsPlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRewardedAdLoaded() {
    Log.i("AdsPlayActivity", "onRewardedAdLoaded");
    // isLoaded is checked again before showing; if it is false, nothing is shown and no navigation
    // happens from this callback.
    if (this.activity.rewardedAd.isLoaded()) {
      AdsPlayRewardCallback adCallback = new AdsPlayRewardCallback(this.activity);
      this.activity.rewardedAd.show(this.activity, adCallback);
      Analytics.logger.logEvent("rewarded_video");
    }
  }

  @Override
  public void onRewardedAdFailedToLoad(int code) {
    Log.i("AdsPlayActivity", "onRewardedAdFailedToLoad");
    // Codes other than 0 to 3 get only the generic log line, but every failure still reaches
    // openUseFont.
    if (code == 0) {
      Log.i("AdsPlayActivity", "onRewardedAdFailedToLoad===ERROR_CODE_INTERNAL_ERROR");
    } else if (1 == code) {
      Log.i("AdsPlayActivity", "onRewardedAdFailedToLoad===ERROR_CODE_INVALID_REQUEST");
    } else if (2 == code) {
      Log.i("AdsPlayActivity", "onRewardedAdFailedToLoad===ERROR_CODE_NETWORK_ERROR");
    } else if (3 == code) {
      Log.i("AdsPlayActivity", "onRewardedAdFailedToLoad===ERROR_CODE_NO_FILL");
    }
    AdsPlayActivity.openUseFont(this.activity);
  }

}
