/*
 * A walk-through rather than a check: it asserts nothing and fails only if a step throws. The home
 * screen is whatever class the splash's intent names, so the walk-through follows the app's own
 * routing. The keyboard view, unlike the activities, is measured and laid out by hand before it is
 * drawn. NATIVE graphics mode makes draw produce real pixels in the saved images.
 */
package com.zennorex.fonts.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennorex.fonts.keyboard.BetterInputMethodService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, with Robolectric as the Android host: launches the splash, lets its two seconds pass, opens the
 * screen it starts and brings up the keyboard; prints each one's texts and saves it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() brings the splash up to resumed and visible before its screen is drawn.
        Activity splash = Robolectric.buildActivity(FlashAppActivity.class).setup().get();
        show("splash", splash, splash.getWindow().getDecorView());
        // Real time rather than looper time, to cover the splash's two-second wait; the idle then
        // runs what the splash posted.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Loads the started class by name and passes the same intent, so any extras reach that
        // screen.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show("home", home, home.getWindow().getDecorView());
        BetterInputMethodService ime = Robolectric.setupService(BetterInputMethodService.class);
        // The input view comes back unmeasured at 0 by 0. It is measured at the screen width with
        // free height and then laid out; otherwise createBitmap in show would throw on a zero
        // size.
        View keyboard = ime.onCreateInputView();
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(ime.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        keyboard.layout(0, 0, keyboard.getMeasuredWidth(), keyboard.getMeasuredHeight());
        show("keyboard", ime, keyboard);
    }

    static void show(String name, Object screen, View view) throws Exception {
        System.out.println("== " + name + ": " + screen.getClass().getName());
        printTexts(view);
        // mkdirs' result is ignored; if the folder already exists it returns false and the write
        // still goes ahead.
        new File("target/screens").mkdirs();
        // Uses the view's laid-out size, so the view must already be measured and laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Quality 100 has no effect on PNG, which is lossless; try-with-resources closes the file
        // even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void printTexts(View view) {
        // Returning here skips the whole subtree of a GONE or INVISIBLE view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text falls through to the content description check, so views
        // without text can still show up in brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof KeyboardView) {
            // The builder starts with one space and each label adds one more before it, so keys q
            // and w print as "  q w"; a key with no label prints "(icon)".
            StringBuilder labels = new StringBuilder(" ");
            for (Keyboard.Key key : ((KeyboardView) view).getKeyboard().getKeys()) {
                labels.append(' ').append(key.label == null ? "(icon)" : key.label);
            }
            System.out.println(labels);
        }
        // Depth-first in child order, so texts print in the order the layout lists them.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
