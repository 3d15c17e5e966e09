/*
 * Dagger factory that exposes the Activity as a ComponentActivity via
 * PlayerUiModule.toComponentActivity, which casts it, so the activity must extend
 * ComponentActivity.
 */
package app.di;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ComponentActivityProvider implements Factory<ComponentActivity> {
  public static ComponentActivity provide(PlayerUiModule playerUiModule, Activity activity) {
    return Preconditions.checkNotNullFromProvides(playerUiModule.toComponentActivity(activity));
  }
}
