/*
 * Rewarded-ad show callback for AdsPlayActivity. It hides the activity's progress bar once the ad
 * opens and sets the activity's rewarded flag when the reward is earned. Whether the ad closes or
 * fails to show, it moves on through openUseFont.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.zennorex.fonts.screen.AdsPlayActivity;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class AdsPlayRewardCallback extends RewardedAdCallback {

  public final AdsPlayActivity activity;

  public AdsPlayRewardCallback(AdsPlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRewardedAdOpened() {
    super.onRewardedAdOpened();
    Log.i("AdsPlayActivity", "onRewardedAdOpened");
    this.activity.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onRewardedAdClosed() {
    super.onRewardedAdClosed();
    Log.i("AdsPlayActivity", "onRewardedAdClosed");
    AdsPlayActivity.openUseFont(this.activity);
  }

  @Override
  public void onUserEarnedReward(RewardItem reward) {
    Log.i("AdsPlayActivity", "onUserEarnedReward");
    // This only sets the flag; moving to the next screen is left to the close and fail-to-show
    // callbacks.
    this.activity.rewarded = true;
  }

  @Override
  public void onRewardedAdFailedToShow(int errorCode) {
    super.onRewardedAdFailedToShow(errorCode);
    Log.i("AdsPlayActivity", "onRewardedAdFailedToShow");
    AdsPlayActivity.openUseFont(this.activity);
  }

}
