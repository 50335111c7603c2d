/*
 * Shows a dialog that offers free use in return for watching an ad. The dialog slides in from the
 * top, and a progress overlay stays hidden until something else shows it. The watch button's
 * listener gets this activity and can reach navigateToAdsPlay through the static openAdsPlay. The
 * back key takes the same route, so leaving this dialog ends on the ad playback page.
 */
package com.zennorex.fonts.screen;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import core.fonts.app.base.BaseActivity;
import app.listeners.AdGetFreeClickListener;

import com.zennorex.fonts.client.R;

/**
 * 获取免费使用
 */
public class AdGetFreeActivity extends BaseActivity {

    public View progressLayout;

    /**
     * 返回键跳转到广告页面
     */
    @Override
    public void onBackPressed() {
        // Finishing after opening the ad page keeps this dialog off the back stack.
        openPage(AdsPlayActivity.class);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_adv_free);
        //play dialog
        View dialogLayout = findViewById(R.id.layout_dialog);
        Animation topInAni = AnimationUtils.loadAnimation(this, R.anim.top_in);
        //设置动画
        dialogLayout.setAnimation(topInAni);
        //Watch click
        findViewById(R.id.tv_watch).setOnClickListener(new AdGetFreeClickListener(this));
        //progress layout
        progressLayout = findViewById(R.id.progress_layout);
        progressLayout.setVisibility(View.GONE);
    }

    public static void openAdsPlay(AdGetFreeActivity activity) {
        activity.navigateToAdsPlay();
    }

    /**
     * 跳转到广告页面
     */
    public final void navigateToAdsPlay() {
        openPage(AdsPlayActivity.class);
        finish();
    }
}
