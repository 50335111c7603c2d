/*
 * Follows the home screen and the screens it leads to, on a store staged through AppTest. home()
 * goes through the splash's billing start, so billing is started before the home is built. Each
 * test stages Play Store, price, purchases or stored state before that call. Click results are
 * read as started intents, and idle or idleFor runs the posted work in between.
 */
package com.zennorex.fonts.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zennorex.fonts.client.AppTest;
import com.zennorex.fonts.client.BTApplication;
import com.zennorex.fonts.client.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

public class HomeScreenTest extends AppTest {

    KeyboardHomeActivity home() {
        // Starts the splash with billing, then opens the screen it started, which must be the
        // home.
        return next(splash(), KeyboardHomeActivity.class);
    }

    static void enableKeyboard() {
        InputMethodManager imm = (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Marks the app's own keyboard service as enabled in the shadow input method manager, as
        // if the user had turned it on in settings.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo(
                "com.zennorex.fonts.client", "com.zennorex.fonts.keyboard.BetterInputMethodService", "Fonts", null)));
    }

    @Test
    public void homeGuidesTheUserToEnableTheKeyboard() throws Exception {
        playStore();
        price("$1.99");
        KeyboardHomeActivity home = home();
        // With the keyboard not yet enabled, the close icon is gone and the select icon is hidden
        // but still takes its space.
        assertEquals(View.GONE, home.closeIcon.getVisibility());
        assertEquals(View.INVISIBLE, home.selectIcon.getVisibility());
        // The first step opens the system input method settings.
        home.item1Layout.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        enableKeyboard();
        // A second home is built so that its setup runs with the keyboard enabled.
        KeyboardHomeActivity again = open(KeyboardHomeActivity.class);
        assertEquals(View.VISIBLE, again.selectIcon.getVisibility());
        // The tip shows the price staged with price.
        assertTrue(again.tipText.getText().toString().contains("$1.99"));
        assertEquals(View.VISIBLE, again.closeIcon.getVisibility());
        // The first two taps on close start nothing; only the third opens the free page, which
        // next consumes.
        again.closeIcon.performClick();
        again.closeIcon.performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        again.closeIcon.performClick();
        next(again, AdGetFreeActivity.class);
        // Restore with no purchase starts no screen.
        again.findViewById(R.id.tv_restore).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void subscribeCancelledShowsTheAdThenTheFreePage() throws Exception {
        playStore();
        price("$1.99");
        KeyboardHomeActivity home = home();
        // With no purchase staged, the subscribe flow ends on the free page and the app stays
        // unlicensed.
        home.item2Layout.performClick();
        idle();
        next(home, AdGetFreeActivity.class);
        assertFalse(BTApplication.licensed);
    }

    @Test
    public void subscribeBoughtLicensesAndOpensUseFont() throws Exception {
        playStore();
        price("$1.99");
        KeyboardHomeActivity home = home();
        // Buying before the tap lets the flow find the purchase, license the app and open the
        // use-font page.
        buy(SKU);
        home.item2Layout.performClick();
        idle();
        assertTrue(BTApplication.licensed);
        next(home, UseFontActivity.class);
    }

    @Test
    public void subscribeWithoutPlayStoreDoesNothing() throws Exception {
        // Without playStore the subscribe tap leads nowhere, even with a price staged.
        price("$1.99");
        KeyboardHomeActivity home = home();
        home.item2Layout.performClick();
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void orderScreenPlaysItsVideoAndSubscribes() throws Exception {
        playStore();
        price("$1.99");
        // Called only for the shared state the start leaves behind; the home it returns is not
        // used.
        home();
        OrederServiceActivity order = open(OrederServiceActivity.class);
        // Every media source reports 1000 ms and no preparation delay, so the player can start at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The test calls surfaceCreated itself with the screen's own holder, since no real surface
        // is created.
        order.surfaceCreated(order.surfaceHolder);
        assertTrue(order.mediaPlayer.isPlaying() && order.mediaPlayer.isLooping());
        assertTrue(((TextView) order.findViewById(R.id.tv_price)).getText().toString().contains("$1.99"));
        order.findViewById(R.id.layout_setting).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(order).getNextStartedActivity().getAction());
        buy(SKU);
        order.findViewById(R.id.layout_start).performClick();
        // Moves the looper clock 200 ms forward so that delayed work posted by the start tap runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(BTApplication.licensed);
        next(order, KeyboardHomeActivity.class);
    }

    @Test
    public void accountOnHoldOpensTheAlertWithItsSetting() throws Exception {
        playStore();
        storeState("ACCOUNT_HOLD");
        KeyboardHomeActivity home = home();
        // The alert opens after a delay, so the clock is moved forward one second before the alert
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BFGoogleAlertActivity alert = next(home, BFGoogleAlertActivity.class);
        assertEquals(View.VISIBLE, alert.settingText.getVisibility());
        alert.settingText.performClick();
        // The setting opens the store's subscriptions page for SKU and this app's package through
        // startActivityForResult.
        Intent play = shadowOf(alert).getNextStartedActivityForResult().intent;
        assertEquals("https://play.google.com/store/account/subscriptions?sku=fontasy.carry.cn&package=com.zennorex.fonts.client",
                play.getDataString());
        // A result without a purchase keeps the setting visible; after buy, the same result stores
        // "SUCCESS" and hides the setting.
        shadowOf(alert).receiveResult(play, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, alert.settingText.getVisibility());

        buy(SKU);
        shadowOf(alert).receiveResult(play, Activity.RESULT_OK, null);
        assertEquals("SUCCESS", storedState());
        assertEquals(View.GONE, alert.settingText.getVisibility());
        alert.findViewById(R.id.img_close).performClick();
        // Close finishes the alert.
        assertTrue(alert.isFinishing());
    }

    @Test
    public void solvedAccountOpensTheAlertResolved() {
        // A stored "HAVE_SOLVED" opens the alert already resolved, even without a Play Store, and
        // rewrites the state to "SUCCESS".
        storeState("HAVE_SOLVED");
        KeyboardHomeActivity home = home();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BFGoogleAlertActivity alert = next(home, BFGoogleAlertActivity.class);
        assertEquals(View.GONE, alert.settingText.getVisibility());
        assertEquals("SUCCESS", storedState());
    }
}
