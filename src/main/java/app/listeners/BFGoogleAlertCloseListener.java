package app.listeners;

import android.view.View;

import com.zennorex.fonts.screen.BFGoogleAlertActivity;

public class BFGoogleAlertCloseListener implements View.OnClickListener {

  public final BFGoogleAlertActivity activity;

  public BFGoogleAlertCloseListener(BFGoogleAlertActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    BFGoogleAlertActivity.openSubscriptions(this.activity);
  }

}
