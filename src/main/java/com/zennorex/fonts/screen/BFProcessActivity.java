/*
 * Shows a processing screen for five seconds and then hands control to BFProcessFinisher, which
 * receives this activity; the back key is ignored, so it cannot cut the wait short.
 */
package com.zennorex.fonts.screen;

import android.os.Bundle;
import android.os.Handler;

import core.fonts.app.base.BaseActivity;
import app.listeners.BFProcessFinisher;

import com.zennorex.fonts.client.R;

/**
 * 处理过程提示 屏幕
 */
public class BFProcessActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process);
        applyTheme(this);
        //显示5s
        new Handler().postDelayed(new BFProcessFinisher(this),5000);
    }


    @Override
    public void onBackPressed() {
    }

}
