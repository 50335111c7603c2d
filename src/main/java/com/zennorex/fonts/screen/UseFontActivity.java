/*
 * Shows a sample text field for trying the font keyboard, plus a setting link that opens the
 * system input-method picker. The field can take focus only when the app is licensed. Back
 * finishes every activity in ActivityStack and then this one, closing the app's screens together.
 * navigateToKeyboardHome instead starts the home screen with CLEAR_TOP and NEW_TASK and finishes
 * this one.
 */
package com.zennorex.fonts.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import core.fonts.app.base.ActivityStack;
import core.fonts.app.base.BaseActivity;
import app.listeners.UseFontClickListener;

import com.zennorex.fonts.client.BTApplication;
import com.zennorex.fonts.client.R;

/**
 * 成功启用了快捷键的页面
 */
public class UseFontActivity extends BaseActivity implements View.OnClickListener{



    @Override
    public void onBackPressed() {
        for (Activity activity : ActivityStack.activities) {
            // Activities that are already finishing are skipped, so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_use_font);
        //面板适配
        setupLayout();
        applyTheme(this);
        EditText textView = findViewById(R.id.et_font);
        //如果已经license了 则可以获得焦点
        textView.setFocusable(BTApplication.licensed);
        textView.setFocusableInTouchMode(BTApplication.licensed);
        textView.setOnClickListener(new UseFontClickListener(this));
        //切换输入法
        View settingView = findViewById(R.id.tv_setting);
        settingView.setOnClickListener(this);
    }

    public static void openKeyboardHome(UseFontActivity activity) {
        activity.navigateToKeyboardHome();
    }

    /**
     * 返回键盘主页
     */
    public final void navigateToKeyboardHome() {
        Intent startIntent = new Intent(this, KeyboardHomeActivity.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showInputMethodPicker();
    }
}
