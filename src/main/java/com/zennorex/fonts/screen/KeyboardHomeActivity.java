/*
 * Drives the keyboard home screen, which takes the user through enabling the input method and then
 * offers the subscription. onCreate wires each button to a listener that receives this activity,
 * loads an interstitial ad and queries the subscription price. One second later it checks the
 * stored subscription state. refreshViews runs on every resume and again when the price arrives,
 * restyling the two items by whether this app's input method is enabled or settingsOpened is set.
 * A successful purchase licenses the app and opens the font screen, while a cancelled one falls
 * back to the interstitial or the free-ad page.
 */
package com.zennorex.fonts.screen;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import c.a.a.a.g;
import c.a.a.a.i;
import c.a.a.a.k;
import c.a.a.a.l;
import core.common.text.util.TextBuilder;
import core.fonts.app.base.BaseActivity;
import core.fonts.app.billing.BillingManager;
import core.fonts.app.billing.Prices;
import core.fonts.app.billing.PurchaseListener;
import core.fonts.app.billing.RefreshTask;
import com.zennorex.app.core.Analytics;
import app.listeners.KeyboardHomeBackListener;
import app.listeners.KeyboardHomeAdListener;
import app.listeners.KeyboardHomeSettingsListener;
import app.listeners.KeyboardHomeBillingListener;
import app.listeners.KeyboardHomeInitListener;
import app.listeners.KeyboardHomeNoopListener;
import app.util.PreferenceStore;

import com.zennorex.fonts.client.BTApplication;
import com.zennorex.fonts.client.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

/**
 * 配置及提供购买服务页面
 */
public class KeyboardHomeActivity extends BaseActivity {

    /**
     * Stored first-open marker kept as a string; "false" means a first launch, which decides
     * whether the close button may show.
     */
    public String firstOpenFlag = "false";
    //TextView
    public TextView titleText,tipText0,tipText;
    /**
     * Public and set from outside; while false, refreshViews keeps the close button hidden on a
     * first launch and ignores input methods that do not match this process.
     */
    public boolean settingsOpened;
    //Setting item
    public View item1Layout,item2Layout;
    public TextView item1Text,item2Text;
    //ImageView drawing
    public ImageView selectIcon,flashIcon1, flashIcon2,closeIcon;
    //google pay client
    public BillingManager billingClient;
    //InterstitialAd
    public InterstitialAd interstitialAd;
    public int closeTapsLeft = 3;

    /**
     * Reads the app-wide subscription state, ignoring case. "ACCOUNT_HOLD" opens the alert with
     * its setting button. "HAVE_SOLVED" opens it with the resolved message and records "SUCCESS",
     * so later checks do nothing. Any other value does nothing.
     */
    public static void checkAccountState(KeyboardHomeActivity context) {
        BTApplication application = (BTApplication) context.getApplication();
        String state = application.getSubscribeState();
        if(state.equalsIgnoreCase("ACCOUNT_HOLD")){
            context.openPage(BFGoogleAlertActivity.class, "setting", true);
        }else if(state.equalsIgnoreCase("HAVE_SOLVED")){
            context.openPage(BFGoogleAlertActivity.class,"setting",false);
            application.setSubscribeState("SUCCESS");
        }
    }

    /**
     * Purchase listener
     */
    public PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onPurchasesUpdated(int result, final List<i> purchases) {
            // Only result 0 licenses the app; 1 is treated as a user cancel, and any other code is
            // ignored.
            if (0 == result) {
                if (purchases != null) {
                    for (i purchase : purchases) {
                        String sku = purchase.b(); //订阅Id
                        // Each purchase whose b() value equals the subscription SKU, ignoring
                        // case, sets the shared licensed flag, schedules RefreshTask 100 ms later
                        // and opens the font screen at once.
                        if(sku.equalsIgnoreCase("fontasy.carry.cn")){
                            //License state
                            BTApplication.licensed = true;
                            //check
                            new Handler().postDelayed(new RefreshTask(KeyboardHomeActivity.this),100);
                            openActivity(KeyboardHomeActivity.this, UseFontActivity.class);
                        }
                    }
                }
            } else if (1 == result) {
                // Handle an error caused by a user cancelling the purchase flow.
                //ad
                showInterstitialAd(KeyboardHomeActivity.this);
            }
        }
    };

    /**
     * show interstitialAd
     */
    public final void showInterstitial() {
        // Show the ad if it's ready. Otherwise open the free ad page.
        // log stat
        Bundle params = new Bundle();
        // The event is logged on every call, whether or not an ad is ready to show.
        params.putString("ad_type", "interstitial");
        Analytics.logger.logEvent("AdImpression", 89.99, params);
        //ad
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            //跳转到广告获取页面
            openPage(AdGetFreeActivity.class);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_home_keyboard);
        //面板适配
        setupLayout();
        //皮肤
        applyTheme(this);
        //License
        billingClient = BillingManager.instance;
        PreferenceStore preferenceStore = PreferenceStore.getInstance(this);
        //Close button
        closeIcon = findViewById(R.id.img_close);
        closeIcon.setOnClickListener(new KeyboardHomeBackListener(this));
        //首次打开时隐藏关闭按钮
        firstOpenFlag = preferenceStore.getString("frist_opne", "false");
        // On a first launch the stored value is missing or "false", so the close button starts
        // hidden; the value is saved as "true" straight after, so later launches show the button.
        if (firstOpenFlag.equalsIgnoreCase("false")) {
            closeIcon.setVisibility(View.GONE);
        } else {
            closeIcon.setVisibility(View.VISIBLE);
        }
        //save
        preferenceStore.pendingValues.put("frist_opne", "true");
        // Values put in pendingValues are persisted by save(); firstOpenFlag keeps the value read
        // earlier, so this instance still behaves as a first launch.
        preferenceStore.save();
        findViewById(R.id.tv_restore).setOnClickListener(new KeyboardHomeNoopListener(this));
        //title text
        titleText = findViewById(R.id.tv_home_title);
        //tip0 text
        tipText0 = findViewById(R.id.tv_home_tip0);
        tipText = findViewById(R.id.tv_home_tip);
        item1Layout = findViewById(R.id.layout_item1);
        item1Layout.setOnClickListener(new KeyboardHomeSettingsListener(this));
        //Drawing
        selectIcon = findViewById(R.id.img_sel);
        selectIcon.setVisibility(View.INVISIBLE);
        item1Text = findViewById(R.id.tv_item1);
        item2Text = findViewById(R.id.tv_item2);
        //Item2 button
        item2Layout = findViewById(R.id.layout_item2);
        item2Layout.setOnClickListener(new KeyboardHomeBillingListener(this));
        //Add button
        flashIcon1 = findViewById(R.id.img_flash1);
        flashIcon1.setVisibility(View.GONE);
        Animation flashAlpha = AnimationUtils.loadAnimation(this, R.anim.button_flash);
        //设置动画
        flashIcon1.setAnimation(flashAlpha);
        //menu shop
        flashIcon2 = findViewById(R.id.img_flash2);
        flashIcon2.setVisibility(View.GONE);
        flashAlpha = AnimationUtils.loadAnimation(this, R.anim.button_flash);
        //设置动画
        flashIcon2.setAnimation(flashAlpha);
        //初始广告 实例化InterstitialAd client
        MobileAds.initialize(this, new KeyboardHomeInitListener(this));
        //Initialize interstitialAd
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getResources().getString(R.string.ad_app_chaye));
        interstitialAd.setAdListener(new KeyboardHomeAdListener(this));
        // A freshly created InterstitialAd is neither loading nor loaded, so the request is always
        // made here.
        if(!interstitialAd.isLoading() && !interstitialAd.isLoaded()){
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        querySubscriptionPrice();
        //检查账户订阅状态
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs one second after onCreate; the posted task is not cancelled if the screen
                // closes first.
                checkAccountState(KeyboardHomeActivity.this);
            }
        }, 1000);
    }

    public static void launchActivity(KeyboardHomeActivity context,Class activity){
        context.openPage(activity);
    }

    public static void refreshHomeState(KeyboardHomeActivity context){
        context.refreshViews();
    }

    /**
     * Resets every view to the not-yet-enabled look: item1 filled, item2 hollow, first flash icon
     * shown, selection mark hidden. It then walks the enabled input methods and switches to the
     * enabled look when one matches this app or settingsOpened is true. That look adds the price
     * text, a filled and enabled item2, the selection mark and the second flash icon. Because the
     * reset comes first, repeated calls give the same result.
     */
    public final void refreshViews(){
        List<InputMethodInfo> mInputMethodProperties = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getEnabledInputMethodList();
        //firstOpen
        if (firstOpenFlag.equalsIgnoreCase("false")) {
            // On a first launch the close button appears only once settingsOpened is true; after
            // that, it is always visible.
            closeIcon.setVisibility(settingsOpened?View.VISIBLE:View.GONE);
        } else {
            closeIcon.setVisibility(View.VISIBLE);
        }
        //InVisible
        selectIcon.setVisibility(View.INVISIBLE);
        //Background color
        item1Layout.setBackgroundResource(R.mipmap.button_bg);
        item1Text.setTextColor(getResources().getColor(R.color.colorWhite));
        item2Layout.setBackgroundResource(R.drawable.btn_hollow_selector);
        item2Text.setTextColor(getResources().getColor(R.color.colorBlue));
        item2Text.setText(R.string.home_btn_item3);
        //setText
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        //用法提示
        tipText0.setText(getResources().getString(R.string.home_tip));
        tipText0.setTextColor(0xFF666666);
        tipText.setText(getResources().getString(R.string.home_tip_item1));
        tipText.setTextColor(0xFF666666);
        //UI
        flashIcon1.setVisibility(View.VISIBLE);
        flashIcon1.setAlpha(255);
        flashIcon2.setVisibility(View.GONE);
        for (InputMethodInfo mInputMethodProperty : mInputMethodProperties) {
            String mInputMethodId = mInputMethodProperty.getId();
            String processName = getApplicationInfo().processName;
            // Matching uses contains, so a process name "a.b" matches an id "a.b/.Ime". There is
            // no break, so several matches just reapply the same look.
            if (!mInputMethodId.contains(processName) && !settingsOpened) {
                continue;
            }
            //是否可用
            String payMoney = getResources().getString(R.string.pay_subscribe2);
            // The "####" placeholder takes whatever Prices.price holds now; it is refreshed when
            // querySubscriptionPrice calls back.
            payMoney = payMoney.replace("####", Prices.price);
            tipText.setText(payMoney);
            item1Layout.setBackgroundResource(R.drawable.btn_hollow_selector);
            item1Text.setTextColor(getResources().getColor(R.color.colorBlue));
            item2Layout.setBackgroundResource(R.mipmap.button_bg);
            item2Text.setTextColor(getResources().getColor(R.color.colorWhite));
            item2Text.setText(R.string.home_btn_item3);
            item2Layout.setEnabled(true);
            selectIcon.setVisibility(View.VISIBLE);
            //显示shop图标
            flashIcon2.setVisibility(View.VISIBLE);
            flashIcon1.setAlpha(0);
            flashIcon1.setVisibility(View.GONE);
        }
    }

    /**
     * Query subscription price
     */
    public void querySubscriptionPrice() {
        // When billingResult.a is 0, each returned entry whose c() equals the subscription SKU
        // stores the "price" field of its b object in the shared Prices.price. refreshViews then
        // runs so the tip text shows that price.
        billingClient.querySkuDetails("fontasy.carry.cn", new l() {
            @Override
            public void a(g billingResult, List<k> skuDetailsList) {
                if (billingResult.a == 0) {
                    for (k skuDetails : skuDetailsList) {
                        String sku = skuDetails.c();
                        if (sku.equalsIgnoreCase("fontasy.carry.cn")) {
                            Prices.price = skuDetails.b.optString("price");
                            System.out.println(TextBuilder.start("moneySyb = ").append(Prices.price).toString());
                            refreshHomeState(KeyboardHomeActivity.this);
                        }
                    }
                }
            }
        });
    }

    public static void openActivity(KeyboardHomeActivity context,Class clzz){
        context.openPage(clzz);
    }


    public static void showInterstitialAd(KeyboardHomeActivity context) {
        context.showInterstitial();
    }


    /**
     * This activity is not finished here; back opens the free-ad page on top, and that page's own
     * back key leads on to the ad page.
     */
    @Override
    public void onBackPressed() {
        //跳转到广告领取页面
        openPage(AdGetFreeActivity.class);
    }



    /**
     * Refreshing on each resume picks up input-method changes made in system settings while this
     * screen was hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        //management ui
        refreshViews();
    }

}
