/*
 * Presents the subscription offer with a looping background video, the current price and buttons
 * for settings, starting the purchase and closing. surfaceCreated builds a MediaPlayer for a
 * bundled resource and starts it, and surfaceDestroyed releases it, so the player lives only as
 * long as the surface. The purchase listener licenses the app when the subscription SKU appears in
 * a successful update and then goes to the keyboard home screen. The button listeners receive this
 * activity.
 */
package com.zennorex.fonts.screen;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import c.a.a.a.i;
import core.fonts.app.base.BaseActivity;
import core.fonts.app.billing.BillingManager;
import core.fonts.app.billing.GoToHomeTask;
import core.fonts.app.billing.Prices;
import core.fonts.app.billing.PurchaseListener;
import app.listeners.OrderServiceCompletionListener;
import app.listeners.OrderServiceBackListener;
import app.listeners.OrderServicePreparedListener;
import app.listeners.OrderServiceSettingsListener;
import app.listeners.OrderServiceBillingListener;

import com.zennorex.fonts.client.BTApplication;
import com.zennorex.fonts.client.R;

import java.util.List;

/**
 * Order service
 */
public class OrederServiceActivity extends BaseActivity implements SurfaceHolder.Callback {

    //surface
    public SurfaceHolder surfaceHolder;
    //media player
    public MediaPlayer mediaPlayer;
    //video view
    public SurfaceView videoView;
    //Subscription client
    public BillingManager billingClient;

    /**
     * Purchase listener
     */
    public PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onPurchasesUpdated(int result, final List<i> purchases) {
            // Only result 0 licenses the app. Each purchase whose b() equals the SKU, ignoring
            // case, sets the shared licensed flag, schedules GoToHomeTask after 100 ms and opens
            // the home screen at once.
            if (0 == result) {
                if (purchases != null) {
                    for (i purchase : purchases) {
                        String sku = purchase.b(); //订阅Id
                        if (sku.equalsIgnoreCase("fontasy.carry.cn")) {
                            BTApplication.licensed = true;
                            new Handler().postDelayed(new GoToHomeTask(OrederServiceActivity.this),100);
                            //go to home
                            goToHome(OrederServiceActivity.this);
                        }
                    }
                }
            } else if (1 == result) {
                // Handle an error caused by a user cancelling the purchase flow.
                onBackPressed();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_order_service);
        //适配
        setupLayout();
        applyTheme(this);
        billingClient = BillingManager.instance;
        //Video view
        videoView = findViewById(R.id.video_surfaceview);
        videoView.setFocusable(true);
        surfaceHolder = videoView.getHolder();
        surfaceHolder.addCallback(this);
        // On current Android versions this type is set automatically, and the call has no effect.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        //Close button
        View closeLayout = findViewById(R.id.img_close);
        closeLayout.setOnClickListener(new OrderServiceBackListener(this));
        //Change price
        String payMoney = this.getResources().getString(R.string.home2_detail);
        // The price is filled in from Prices.price as it stands at creation; the text is not
        // updated if the price arrives later.
        payMoney = payMoney.replace("####", Prices.price);
        TextView priceText = findViewById(R.id.tv_price);
        priceText.setText(payMoney);
        //设置
        View settingLayout = findViewById(R.id.layout_setting);
        settingLayout.setOnClickListener(new OrderServiceSettingsListener(this));
        //开始
        View startLayout = findViewById(R.id.layout_start);
        startLayout.setOnClickListener(new OrderServiceBillingListener(this));
        //Add button
        View flash = findViewById(R.id.img_flash);
        Animation flashAlpha = AnimationUtils.loadAnimation(this,R.anim.button_flash);
        //设置动画
        flash.setAnimation(flashAlpha);
    }

    public static void goToHome(OrederServiceActivity context){
        context.navigateToHome();
    }
    /**
     * 跳转到键盘主页
     */
    public final void navigateToHome()
    {
        // Opens the keyboard home without finishing this screen.
        openPage(KeyboardHomeActivity.class);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The android.resource URI names a resource of this package by numeric id; the package
        // segment must equal the installed application id for the lookup to succeed.
        String uriPath = "android.resource://com.zennorex.fonts.client/2131427328";
        Uri uri = Uri.parse(uriPath);
        //MediaPlayer
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        try
        {
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.setDisplay(surfaceHolder);
            // prepare() blocks until the data source is ready, so start() can follow straight
            // away.
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);
            //准备完成监听
            mediaPlayer.setOnPreparedListener(new OrderServicePreparedListener(this));
            //播放完成监听
            mediaPlayer.setOnCompletionListener(new OrderServiceCompletionListener(this));
            //播放
            mediaPlayer.start();
        }
        catch (Exception e)
        {
            // Any failure while loading or preparing is only printed; the player stays assigned
            // and is released when the surface goes away.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing and clearing the field frees the player; a new one is built if the surface is
        // created again.
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
    }

}
