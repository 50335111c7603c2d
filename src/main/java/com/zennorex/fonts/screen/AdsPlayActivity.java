/*
 * Starts the Mobile Ads SDK and loads a rewarded ad as soon as the screen is created, with a
 * progress bar showing meanwhile. AdsPlayInitListener gets the SDK start-up result and
 * AdsPlayRewardLoadCallback gets the load result. Both receive this activity, whose public
 * rewardedAd, progressBar and rewarded fields they can reach. navigateToUseFont, also reachable
 * through the static openUseFont, opens the font screen and finishes this one.
 */
package com.zennorex.fonts.screen;

import android.os.Bundle;
import android.widget.ProgressBar;

import core.fonts.app.base.BaseActivity;
import app.listeners.AdsPlayRewardLoadCallback;
import app.listeners.AdsPlayInitListener;

import com.zennorex.fonts.client.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * 广告播放页面
 */
public class AdsPlayActivity extends BaseActivity{

    //ad view
    public RewardedAd rewardedAd;
    //ProgressBar
    public ProgressBar progressBar;
    //rewarded done
    public boolean  rewarded = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_play_ads);
        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(ProgressBar.GONE);
        progressBar.setVisibility(ProgressBar.VISIBLE);
        // INITIALIZE MOBILE ADS SDK
        MobileAds.initialize(this, new AdsPlayInitListener(this));
        // INITIALIZE REWARDED AD
        rewardedAd = new RewardedAd(this, getResources().getString(R.string.ad_app_jili));
        //PRELOAD AD
        AdsPlayRewardLoadCallback adLoadCallback = new AdsPlayRewardLoadCallback(this);
        // The ad unit id comes from a string resource, and the request is built with default
        // options.
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    public static void openUseFont(AdsPlayActivity activity) {
        activity.navigateToUseFont();
    }

    public final void navigateToUseFont() {
        //Jump to use font
        openPage(UseFontActivity.class);
        finish();
    }


    /**
     * Back is swallowed, so the back key cannot leave this screen while the ad loads or plays.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }
}
