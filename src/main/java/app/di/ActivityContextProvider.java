/*
 * Dagger factory that hands out the Activity as a Context through PlayerUiModule.provideContext,
 * and throws instead of injecting if that method returns null.
 */
package app.di;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ActivityContextProvider implements Factory<Context> {
  public static Context provide(PlayerUiModule playerUiModule, Activity activity) {
    return Preconditions.checkNotNullFromProvides(playerUiModule.provideContext(activity));
  }
}
