/*
 * Covers the free page, the rewarded ad page, the use-font page and the process screen, each
 * opened directly or through next on AppTest's cleared state. Outcomes are read from started
 * intents, finishing flags and view state, and for the process screen from looper time.
 */
package com.zennorex.fonts.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.listeners.AdsPlayRewardLoadCallback;
import com.zennorex.fonts.client.AppTest;
import com.zennorex.fonts.client.BTApplication;
import com.zennorex.fonts.client.R;

import java.time.Duration;

import org.junit.Test;

public class ScreensTest extends AppTest {

    @Test
    public void freePageOpensTheAdPage() {
        AdGetFreeActivity free = open(AdGetFreeActivity.class);
        // Watch opens the ad page and finishes the free page; pressing back on a fresh free page
        // opens the ad page as well.
        free.findViewById(R.id.tv_watch).performClick();
        next(free, AdsPlayActivity.class);
        assertTrue(free.isFinishing());
        AdGetFreeActivity back = open(AdGetFreeActivity.class);
        back.onBackPressed();
        next(back, AdsPlayActivity.class);
    }

    @Test
    public void adPageShowsTheRewardedAdThenUseFont() {
        AdsPlayActivity ads = open(AdsPlayActivity.class);
        // Right after opening, the ad is already rewarded, the progress bar is hidden and use-font
        // has been started.
        assertEquals(View.GONE, ads.progressBar.getVisibility());
        assertTrue(ads.rewarded);
        next(ads, UseFontActivity.class);
        assertTrue(ads.isFinishing());

        AdsPlayActivity noFill = open(AdsPlayActivity.class);
        // Discards the intent this page started on its own, so the next check sees only the one
        // from the failure callback.
        shadowOf(noFill).getNextStartedActivity();
        // A load failure also leads to the use-font page, so the user gets there with or without
        // an ad.
        new AdsPlayRewardLoadCallback(noFill).onRewardedAdFailedToLoad(3);
        next(noFill, UseFontActivity.class);
    }

    @Test
    public void useFontTakesFocusOnlyWhenLicensed() {
        UseFontActivity trial = open(UseFontActivity.class);
        // While unlicensed, the editor cannot take focus.
        assertFalse(trial.findViewById(R.id.et_font).isFocusable());
        BTApplication.licensed = true;
        // The licensed run goes through the splash so that a home is on the stack behind the
        // use-font page.
        KeyboardHomeActivity home = next(splash(), KeyboardHomeActivity.class);
        UseFontActivity licensed = open(UseFontActivity.class);
        assertTrue(licensed.findViewById(R.id.et_font).isFocusable());
        licensed.findViewById(R.id.tv_setting).performClick();
        licensed.findViewById(R.id.et_font).performClick();
        // Tapping the editor opens the home with CLEAR_TOP and NEW_TASK set.
        Intent intent = next(licensed, KeyboardHomeActivity.class).getIntent();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        // Back on the first use-font page finishes the home and both use-font pages, which is
        // every screen the stack holds.
        trial.onBackPressed();
        assertTrue(home.isFinishing() && licensed.isFinishing() && trial.isFinishing());
    }

    @Test
    public void processScreenClosesAfterFiveSeconds() {
        BFProcessActivity process = open(BFProcessActivity.class);
        // At 4900 ms the screen is still open; 100 ms more, five seconds in all, closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(process.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(process.isFinishing());
    }
}
