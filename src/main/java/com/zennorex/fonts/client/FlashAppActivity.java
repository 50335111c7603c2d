/*
 * Shows the splash screen and decides when to open KeyboardHomeActivity. onCreate starts the logo
 * animations and a two-second Timer whose task posts to the main-thread handler, which calls
 * startBilling. startBilling creates or reuses the shared BillingManager. If the client is already
 * ready it goes straight to checkLicense; otherwise it runs the billing connection setup inline,
 * and the setup listener either checks the license or opens home. onStart separately opens a
 * Branch session and stores its referral channel in PreferenceStore.
 */
package com.zennorex.fonts.client;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import c.a.a.a.d;
import c.a.a.a.g;
import c.a.a.a.w;
import c.a.a.a.y;
import c.a.a.a.z;

import core.fonts.app.base.BaseActivity;
import core.fonts.app.billing.BillingManager;
import app.util.PreferenceStore;
import com.zennorex.fonts.screen.KeyboardHomeActivity;
import com.google.android.gms.internal.play_billing.zzb;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class FlashAppActivity extends BaseActivity {

    public BillingManager billingClient;
    /**
     * Cancelled in onDestroy; a cancelled Timer cannot be scheduled again, so this activity
     * schedules its task only once.
     */
    public Timer timer = new Timer();
    /**
     * The Timer task runs on the Timer's own thread; sending an empty message here moves
     * startBilling onto the main thread, where this Handler was created.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            triggerStartBilling(FlashAppActivity.this);
        }
    };

    public final void startBilling() {
        // 创建结算客户端对象实例，只支持单例模式
        if (BillingManager.instance == null) {
            // Stored in the static field, so later calls reuse this instance, and only the first
            // caller's activity is passed to the constructor.
            BillingManager.instance = new BillingManager(this, "YOUR_LICENSE_PUBLIC_KEY");
        }
        billingClient = BillingManager.instance;
        // 客户端与 Google Play 建立连接
        c.a.a.a.e setupListener = new c.a.a.a.e() {
            @Override
            public void a(g billingResult) {
                // Code 0 leads to the license check and the advertising ID fetch; any other code
                // skips both and opens home.
                if (billingResult.a == 0) {
                    triggerLicenseCheck(FlashAppActivity.this);
                    // 获取广告标示符
                    BTApplication.instance.fetchAdvertisingId("connectGooglePlay");
                } else {
                    triggerOpenHome(FlashAppActivity.this);
                }
            }
        };
        // Stays false only when the client already reports ready; in that case no setup listener
        // runs, so checkLicense must be called here instead.
        boolean connecting = false;
        if (!billingClient.client.a()) {
            d client = (d) billingClient.client;
            // The labelled block lets a successful bind leave with break, which skips the
            // synchronous listener call at its end.
            setup: {
                g result;
                if (client.a()) {
                    zzb.zza("BillingClient", "Service connection is valid. No need to re-initialize.");
                    result = w.l;
                } else {
                    // Going by the log messages, state 1 is a connection in progress and 3 is a
                    // closed client; any other value starts a new attempt.
                    int state = client.a;
                    if (state == 1) {
                        zzb.zzb("BillingClient", "Client is already in the process of connecting to billing service.");
                        result = w.d;
                    } else if (state == 3) {
                        zzb.zzb("BillingClient",
                                "Client was already closed and can't be reused. Please create another instance.");
                        result = w.m;
                    } else {
                        // Marked as connecting before binding, so a second call during the attempt
                        // takes the state-1 branch; it is reset to 0 below if binding cannot
                        // start.
                        client.a = 1;
                        y broadcastManager = client.d;
                        z receiver = broadcastManager.b;
                        Context receiverContext = broadcastManager.a;
                        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        // receiver.b keeps the purchase-update receiver from being registered
                        // twice.
                        if (!receiver.b) {
                            receiverContext.registerReceiver(receiver.c.b, filter);
                            receiver.b = true;
                        }
                        zzb.zza("BillingClient", "Starting in-app billing setup.");
                        client.g_2 = client.new a_2(setupListener, null);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        // Only the first resolved service is tried, and only if it belongs to the
                        // Play Store package with a non-null name; anything else is logged as no
                        // valid Play Store.
                        List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                        if (services != null && !services.isEmpty()) {
                            ResolveInfo info = services.get(0);
                            ServiceInfo serviceInfo = info.serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String serviceName = info.serviceInfo.name;
                                String message;
                                if ("com.android.vending".equals(packageName) && serviceName != null) {
                                    ComponentName component = new ComponentName(packageName, serviceName);
                                    Intent bindIntent = new Intent(intent);
                                    bindIntent.setComponent(component);
                                    bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                    if (client.e.bindService(bindIntent, client.g_2, 1)) {
                                        zzb.zza("BillingClient", "Service was bonded successfully.");
                                        break setup;
                                    }
                                    message = "Connection to Billing service is blocked.";
                                } else {
                                    message = "The device doesn't have valid Play Store.";
                                }
                                zzb.zzb("BillingClient", message);
                            }
                        }
                        // Reached when no matching service was found or bindService returned
                        // false; setting the state back to 0 lets a later call try again.
                        client.a = 0;
                        zzb.zza("BillingClient", "Billing service unavailable on device.");
                        result = w.c_4;
                    }
                }
                // Calls the listener synchronously, so the choice between home and the license
                // check is made before startBilling returns.
                setupListener.a(result);
            }
            connecting = true;
        }
        if (!connecting) {
            checkLicense();
        }
    }

    public final void checkLicense() {
        // checkLicense
        BTApplication application = (BTApplication) getApplication();
        final String subscribeState = application.getSubscribeState();
        // The home screen opens either way; the subscription result only decides licensed and the
        // stored subscription state.
        if (billingClient.isSubscribed("fontasy.carry.cn")) {
            BTApplication.licensed = true;
            openKeyboardHome();
            // A stored ACCOUNT_HOLD that is subscribed again becomes HAVE_SOLVED, and below a
            // stored SUCCESS without a subscription becomes ACCOUNT_HOLD; any other value,
            // including the NULL default, is left alone.
            if (subscribeState.equalsIgnoreCase("ACCOUNT_HOLD")) {
                application.setSubscribeState("HAVE_SOLVED");
            }
        } else {
            openKeyboardHome();
            if (subscribeState.equalsIgnoreCase("SUCCESS")) {
                application.setSubscribeState("ACCOUNT_HOLD");
            }
        }
    }

    public final void openKeyboardHome() {
        openPage(KeyboardHomeActivity.class);
        // finish takes the splash off the back stack, so Back from the home screen does not return
        // here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_flash_app);
        setupLayout();

        ((ImageView)findViewById(R.id.img_logo)).setAnimation(AnimationUtils.loadAnimation(this,R.anim.scale_logo_show));
        ((ImageView)findViewById(R.id.img_appname)).setAnimation(AnimationUtils.loadAnimation(this,R.anim.left_in));
        // The 2000 ms delay keeps the splash on screen for two seconds before billing starts.
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                handler.sendEmptyMessage(0);
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash left before its two seconds pass starts no billing and opens no screen.
        timer.cancel();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the newest intent so that onStart hands its data, not the launch intent's, to
        // Branch.
        this.setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Branch init
        Branch branch = Branch.getInstance();

        branch.initSession(new Branch.BranchReferralInitListener(){
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                String info;
                if (error == null) {
                    // optString falls back to "" rather than null, so a session without a channel
                    // still stores an empty adChannel.
                    String branchChannel = referringParams.optString("~channel", "");

                    if (branchChannel != null) {
                        PreferenceStore settings = PreferenceStore.getInstance(FlashAppActivity.this);
                        settings.pendingValues.put("adChannel", branchChannel);
                        settings.save();
                    }
                    info = referringParams.toString();
                } else {
                    info = error.getMessage();
                }
                // Logs either the full referral parameters or the error message.
                Log.i("BRANCH SDK", info);
            }
        }, this.getIntent().getData(), this);
    }


    /**
     * Static forwarders used by the billing listener and the handler; each calls the matching
     * instance method on the given activity.
     */
    public static void triggerOpenHome(FlashAppActivity activity) {
        activity.openKeyboardHome();
    }

    public static void triggerLicenseCheck(FlashAppActivity activity) {
        activity.checkLicense();
    }

    public static void triggerStartBilling(FlashAppActivity activity) {
        activity.startBilling();
    }
}
