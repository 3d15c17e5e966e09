/*
 * Returns the string for a resource id by asking the Context held since construction, so lookups
 * follow that context's resources and locale.
 */
package app.device;

import android.content.Context;

import app.ui.TextProvider;

/**
 * Texts from the application's resources.
 */
public final class DisplayMetricsProvider implements TextProvider {
  private final Context context;

  public DisplayMetricsProvider(Context context) {
    this.context = context;
  }

  @Override
  public String getString(int id) {
    return context.getString(id);
  }
}
