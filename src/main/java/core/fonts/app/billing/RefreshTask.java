/*
 * Runnable that calls KeyboardHomeActivity.refreshHomeState for the screen it holds, so the
 * refresh can be posted and run later.
 */
package core.fonts.app.billing;

import com.zennorex.fonts.screen.KeyboardHomeActivity;

public class RefreshTask implements Runnable {

    public final KeyboardHomeActivity activity;

    public RefreshTask(KeyboardHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        KeyboardHomeActivity.refreshHomeState(activity);
    }
}
