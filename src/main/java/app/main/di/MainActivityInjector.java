package app.main.di;

import com.ixlator.wla.android.main.MainActivity;

/**
 * Entry point that the activity component implements to inject MainActivity.
 */
public interface MainActivityInjector {
  void inject(MainActivity mainActivity);
}
