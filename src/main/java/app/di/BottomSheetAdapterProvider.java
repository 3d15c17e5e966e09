/*
 * Dagger factory for the bottom-sheet adapter. It forwards the media post views and the coroutine
 * scope to PlayerUiModule.createBottomSheetAdapter and rejects a null result through Dagger's
 * provides-null check.
 */
package app.di;

import app.mediapost.MediaPostViews;

import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class BottomSheetAdapterProvider implements Factory<MediaPostBottomSheetAdapter> {
  public static MediaPostBottomSheetAdapter provide(PlayerUiModule playerUiModule,
      MediaPostViews mediaPostViews, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(playerUiModule.createBottomSheetAdapter(mediaPostViews, coroutineScope));
  }
}
