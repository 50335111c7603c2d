/*
 * Runnable that, when run, finishes the BFProcessActivity passed to its constructor.
 */
package app.listeners;

import com.zennorex.fonts.screen.BFProcessActivity;

public class BFProcessFinisher implements Runnable {

  public final BFProcessActivity activity;

  public BFProcessFinisher(BFProcessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.finish();
  }

}
