/*
 * Base screen that keeps itself in ActivityStack for its lifetime and adds shortcuts for starting
 * screens and styling the window. onCreate registers after the platform call and onDestroy
 * unregisters before it, so a screen stays on the stack from creation to teardown. Subclasses that
 * override these methods must call super.
 */
package core.fonts.app.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public class BaseActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.activities.add(this);
    }

    @Override
    public void onDestroy() {
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }

    public void openPage(Class<?> page) {
        startActivity(new Intent(this, page));
    }

    /**
     * Adds one boolean extra under key, which the started screen reads from its intent.
     */
    public void openPage(Class<?> page, String key, boolean value) {
        startActivity(new Intent(this, page).putExtra(key, value));
    }

    /**
     * The screen resizes above the soft keyboard.
     */
    public void setupLayout() {
        // onCreate does not apply this; a screen has to call it itself.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * A white status bar with dark icons, to match the screens.
     */
    public static void applyTheme(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
