/*
 * Playback-completion listener for OrederServiceActivity that ignores its activity and does
 * nothing when a MediaPlayer finishes.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.zennorex.fonts.screen.OrederServiceActivity;

public class OrderServiceCompletionListener implements MediaPlayer.OnCompletionListener {

  public OrderServiceCompletionListener(OrederServiceActivity activity) {
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
  }

}
