/*
 * Static provider for the AudioStyledPlayerView: OfflinePlayerModule reads it off the
 * PlayerViewHolder, and a null result throws NullPointerException instead of reaching the graph.
 */
package app.media;

import app.offline.ui.PlayerViewHolder;

import com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideAudioStyledPlayerViewFactory implements Factory<AudioStyledPlayerView> {
  public static AudioStyledPlayerView provide(OfflinePlayerModule offlinePlayerModule, PlayerViewHolder playerViewHolder) {
    return Preconditions.checkNotNullFromProvides(offlinePlayerModule.provideAudioStyledPlayerView(playerViewHolder));
  }
}
