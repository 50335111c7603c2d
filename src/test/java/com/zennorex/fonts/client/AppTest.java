/*
 * Base for the app's Robolectric tests. It resets static state before each test and offers helpers
 * that stage the store and move between screens. A test stages the store first (playStore, price,
 * buy, storeState), then builds screens with splash, open or next. Those three idle the main
 * looper, so work posted during setup has run before the assertions.
 */
package com.zennorex.fonts.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import app.util.PreferenceStore;
import c.a.a.a.d;
import c.a.a.a.i;
import c.a.a.a.k;
import core.fonts.app.base.ActivityStack;
import core.fonts.app.billing.BillingManager;
import core.fonts.app.billing.Prices;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, with a fresh store and the app's shared state cleared between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * The product the app subscribes to; price and buy use it, and HomeScreenTest expects it in
     * the subscriptions link.
     */
    public static final String SKU = "fontasy.carry.cn";

    @Before
    public void clearState() {
        PreferenceStore.instance = null;
        BillingManager.instance = null;
        BTApplication.licensed = false;
        BTApplication.advertisingId = "null";
        Prices.price = "";
        ActivityStack.activities.clear();
        // price and buy append to these static lists, so clearing them keeps one test's products
        // and purchases out of the next.
        d.SKUS.clear();
        d.PURCHASES.clear();
    }

    /** Installs a Play Store whose billing service resolves. */
    public static void playStore() {
        // Registers the billing service component and a filter for its bind action in the shadow
        // package manager, so an intent with that action resolves. Without this call, tests run as
        // on a device with no Play Store. addServiceIfNotPresent keeps repeated calls from adding
        // the service twice.
        ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    /**
     * Builds a product from a JSON string. For example, price("$1.99") gives a product with
     * productId SKU and price "$1.99", which the screens later show.
     */
    public static void price(String price) throws Exception {
        d.SKUS.add(new k("{\"productId\":\"" + SKU + "\",\"price\":\"" + price + "\"}"));
    }

    /**
     * Records a purchase that has only a productId; the tests call it before the step that checks
     * purchases.
     */
    public static void buy(String sku) throws Exception {
        d.PURCHASES.add(new i("{\"productId\":\"" + sku + "\"}"));
    }

    public static void storeState(String state) {
        ((BTApplication) RuntimeEnvironment.getApplication()).setSubscribeState(state);
    }

    public static String storedState() {
        return ((BTApplication) RuntimeEnvironment.getApplication()).getSubscribeState();
    }

    /** The splash with its billing set up, as its timer does after two seconds. */
    public static FlashAppActivity splash() {
        FlashAppActivity splash = Robolectric.buildActivity(FlashAppActivity.class).setup().get();
        // Calls triggerStartBilling directly instead of waiting two seconds, then idles so that
        // its posted work finishes.
        FlashAppActivity.triggerStartBilling(splash);
        idle();
        return splash;
    }

    /** Opens the screen that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> page) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the started intent names page.
        org.junit.Assert.assertEquals(page.getName(), intent.getComponent().getClassName());
        // Building with the intent itself passes its extras and flags on to the new screen.
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> page) {
        T activity = Robolectric.buildActivity(page).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs every task due at the current looper time; it does not move the clock, so delayed
        // tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
