/*
 * Tells the user about a payment problem with their subscription and can send them to the Play
 * Store page for managing subscriptions. The "setting" intent extra picks the message: true shows
 * the reminder text plus the setting button, false shows the resolved text without it.
 * openSubscriptions starts the store page with request code 100. When any result comes back,
 * onActivityResult asks BillingManager whether the subscription is active. If it is and the
 * app-wide state is still "ACCOUNT_HOLD", the state becomes "SUCCESS" and the screen switches to
 * the resolved message.
 */
package com.zennorex.fonts.screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import core.fonts.app.base.BaseActivity;
import core.fonts.app.billing.BillingManager;
import app.listeners.BFGoogleAlertBackListener;
import app.listeners.BFGoogleAlertSettingListener;

import com.zennorex.fonts.client.BTApplication;
import com.zennorex.fonts.client.R;

/**
 * 提醒更新支付信息页面
 */
public class BFGoogleAlertActivity extends BaseActivity {

    //google pay subscribe client
    public BillingManager billingClient;
    //TextView
    public TextView settingText;
    public TextView contentText;
    /**
     * Copy of the "setting" extra, which is false when the extra is absent.
     */
    public boolean showSetting = false;

    public static void openSubscriptions(BFGoogleAlertActivity context) {
        String packageName = context.getApplication().getPackageName();
        // The placeholders below are replaced, the first with the subscription SKU and the second
        // with this app's package name, giving a store URL for this app's own subscription.
        String purchaseUrl = "https://play.google.com/store/account/subscriptions?sku=" + "####" + "&package=@@@@";
        purchaseUrl = purchaseUrl.replace("####", "fontasy.carry.cn")
                .replace("@@@@", packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(purchaseUrl));
        context.startActivityForResult(intent,100);
    }

    /**
     * Runs for every returned result; requestCode and resultCode are not checked, so returning
     * from the store page in any way triggers the subscription recheck.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BTApplication application = ((BTApplication) getApplication());
        String state = application.getSubscribeState();
        //查订阅
        boolean isSub = billingClient.isSubscribed("fontasy.carry.cn");
        if(isSub && state.equalsIgnoreCase("ACCOUNT_HOLD")){
            ((BTApplication) getApplication()).setSubscribeState("SUCCESS");
            updateContent(false);
        }
        System.out.println("checkSubscribeState reult =="+isSub);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_alert_google);
        //showSet
        showSetting = getIntent().getBooleanExtra("setting",false);
        //Billing client
        billingClient = BillingManager.instance;
        applyTheme(this);
        //play screen_alert_google
        View dialogLayout = findViewById(R.id.layout_dialog);
        Animation topInAni = AnimationUtils.loadAnimation(this,R.anim.top_in);
        dialogLayout.setAnimation(topInAni);
        //Close button
        findViewById(R.id.img_close).setOnClickListener(new BFGoogleAlertBackListener(this));
        //Setting button
        settingText = findViewById(R.id.tv_setting);
        settingText.setOnClickListener(new BFGoogleAlertSettingListener(this));

        //TextView
        contentText = findViewById(R.id.tv_content);
        //update UI
        updateContent(showSetting);
    }

    public final void updateContent(boolean showSetting){
        if(showSetting){
            settingText.setVisibility(View.VISIBLE);
            contentText.setText(R.string.google_reminding_content);
        }else {
            contentText.setText(R.string.google_reminding_resolved);
            settingText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
