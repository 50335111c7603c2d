/*
 * Static registry that BaseActivity fills in onCreate and empties in onDestroy, so it lists the
 * live screens derived from it.
 */
package core.fonts.app.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's screens that are alive, oldest first.
 */
public class ActivityStack {
    public static final List<Activity> activities = new ArrayList<>();
}
