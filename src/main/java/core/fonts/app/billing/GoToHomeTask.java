/*
 * Runnable that calls OrederServiceActivity.goToHome for the screen it holds, so that call can be
 * posted and run later.
 */
package core.fonts.app.billing;

import com.zennorex.fonts.screen.OrederServiceActivity;

public class GoToHomeTask implements Runnable {

    public final OrederServiceActivity activity;

    public GoToHomeTask(OrederServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OrederServiceActivity.goToHome(activity);
    }
}
