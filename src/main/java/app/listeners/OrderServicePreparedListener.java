/*
 * Once the MediaPlayer is prepared, installs an info listener that returns true for every info
 * event, marking each one as handled, and does nothing else.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.zennorex.fonts.screen.OrederServiceActivity;

public class OrderServicePreparedListener implements MediaPlayer.OnPreparedListener {

  public OrderServicePreparedListener(OrederServiceActivity activity) {
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
      @Override
      public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return true;
      }
    });
  }

}
