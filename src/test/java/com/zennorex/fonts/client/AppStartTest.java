/*
 * Drives the splash through its start. The tests cover the hand-off to the home screen with no
 * Play Store, the licence check that rewrites the stored subscription state, and the deep-link
 * channel. Each test begins from AppTest's cleared state, and stages Play Store presence,
 * purchases and stored state before building the splash.
 */
package com.zennorex.fonts.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.util.PreferenceStore;
import com.zennorex.app.core.Analytics;
import com.zennorex.fonts.screen.KeyboardHomeActivity;
import core.fonts.app.billing.BillingManager;
import io.branch.referral.Branch;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTest {

    @Test
    public void splashOpensHomeTwoSecondsLaterWithoutPlayStore() throws Exception {
        // setup() runs create, start and resume, so the assertions right after it show what the
        // splash's creation already did.
        FlashAppActivity splash = Robolectric.buildActivity(FlashAppActivity.class).setup().get();
        assertNotNull(Branch.getInstance());
        assertNotNull(Analytics.logger);
        // Idling runs only what is due now, and nothing has been started yet, so the hand-off is
        // not immediate.
        idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // This is a real 2.5 s wait, half a second past the two seconds in the test name; the idle
        // after it runs what was posted to the main looper in the meantime.
        Thread.sleep(2500);
        idle();
        assertEquals(0, BillingManager.instance.client.a);
        next(splash, KeyboardHomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void licenceCheckWithPlayStoreMovesTheStoredState() throws Exception {
        playStore();
        storeState("SUCCESS");
        FlashAppActivity splash = splash();
        // With a Play Store and a stored "SUCCESS" but no purchase, the check leaves the app
        // unlicensed and moves the state to "ACCOUNT_HOLD".
        assertTrue(BillingManager.instance.client.a());
        assertFalse(BTApplication.licensed);
        assertEquals("ACCOUNT_HOLD", storedState());
        next(splash, KeyboardHomeActivity.class);
        // advertisingId is filled asynchronously, so this polls up to 50 times at 20 ms, one
        // second in all, for it to leave "null".
        for (int i = 0; i < 50 && "null".equals(BTApplication.advertisingId); i++) {
            Thread.sleep(20);
        }
        assertNotEquals("null", BTApplication.advertisingId);

        buy(SKU);
        // Once the SKU is bought, a check licenses the app and stores "HAVE_SOLVED"; running the
        // check again keeps that state.
        splash.checkLicense();
        assertTrue(BTApplication.licensed);
        assertEquals("HAVE_SOLVED", storedState());
        splash.checkLicense();
        assertEquals("HAVE_SOLVED", storedState());
    }

    @Test
    public void otherSkusAndStatesLeaveTheLicenceAlone() throws Exception {
        playStore();
        // A purchase of another SKU does not count, and "ACCOUNT_HOLD" stays as it is when there
        // is no purchase of SKU.
        buy("another.sku");
        storeState("ACCOUNT_HOLD");
        splash();
        assertFalse(BTApplication.licensed);
        assertEquals("ACCOUNT_HOLD", storedState());
    }

    @Test
    public void deepLinkStoresItsChannel() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://fonts.app.link/open?~channel=newsletter"));
        // The channel comes from the link's query and is stored under "adChannel".
        Robolectric.buildActivity(FlashAppActivity.class, link).setup();
        assertEquals("newsletter", PreferenceStore.getInstance(null).getString("adChannel", null));
    }
}
