/*
 * Sets up the process-wide application object and holds two small pieces of shared state. onCreate
 * publishes the object through the static instance, loads a bundled typeface, starts Branch, and
 * applies two SDK user settings. Each setting is stamped with the current time, and the code then
 * branches on the shared flag e0.a. The subscription state is read and written in PreferenceStore
 * under SUBSCRIBE_STATE. The advertising ID is fetched on a background thread into a static field
 * that getAdvertisingId returns.
 */
package com.zennorex.fonts.client;

import android.app.Application;
import android.graphics.Typeface;

import c.d.e0;
import c.d.f0.l;
import c.d.f0.z.a_2;
import c.d.k;

import com.zennorex.app.core.Analytics;
import app.util.PreferenceStore;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.branch.referral.Branch;

public class BTApplication extends Application{
    /**
     * Set in onCreate and read by FlashAppActivity and BTKeyboardView, so it is null until the
     * application has been created.
     */
    public static BTApplication instance;
    /**
     * Holds the literal text "null" until a fetch succeeds; a failed fetch leaves whatever value
     * was there.
     */
    public static String advertisingId = "null";
    /**
     * Set to true by FlashAppActivity.checkLicense when the subscription check passes; nothing
     * shown sets it back to false.
     */
    public static boolean licensed;

    public String getSubscribeState() {
        // Falls back to "NULL" when nothing is stored, which is why callers can compare the result
        // with equalsIgnoreCase directly.
        return PreferenceStore.getInstance(this).prefs.getString("SUBSCRIBE_STATE","NULL");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Typeface.createFromAsset(getAssets(), "fonts/Amongh_Sein.ttf");
        // Branch object initialization.
        Branch.getAutoInstance(this);
        k.i = false;

        // Enable the first SDK user setting and store it once the settings are initialized.
        e0.d.b = true;
        e0.d.d = System.currentTimeMillis();
        if (e0.a.get()) {
            e0.b(e0.d);
        } else {
            e0.d();
        }

        a_2.a((Application) k.k_2, k.c_4);

        // Same for the second SDK user setting.
        e0.e.b = true;
        e0.e.d = System.currentTimeMillis();
        if (e0.a.get()) {
            e0.b(e0.e);
        } else {
            e0.d();
        }

        Analytics.logger = l.b(this);
    }

    public void setSubscribeState (String state) {
        PreferenceStore settings = PreferenceStore.getInstance(BTApplication.this);
        settings.pendingValues.put("SUBSCRIBE_STATE", state);
        settings.save();
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * tag only labels the printed line. The lookup runs on a new thread because
     * getAdvertisingIdInfo blocks and may not be called on the main thread, so getAdvertisingId
     * can still return the old value for a while after this returns.
     */
    public void fetchAdvertisingId(final String tag) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.AdvertisingIdInfo adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    advertisingId = adInfo.getId();
                    System.out.println(tag + "=======" + advertisingId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
