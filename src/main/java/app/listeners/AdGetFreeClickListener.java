/*
 * Click handler that, when its view is tapped, calls AdGetFreeActivity.openAdsPlay with the
 * activity it was built with.
 */
package app.listeners;

import android.view.View;

import com.zennorex.fonts.screen.AdGetFreeActivity;

public class AdGetFreeClickListener implements View.OnClickListener {

  public final AdGetFreeActivity activity;

  public AdGetFreeClickListener(AdGetFreeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AdGetFreeActivity.openAdsPlay(this.activity);
  }

}
