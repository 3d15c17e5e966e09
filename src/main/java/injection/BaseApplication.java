package injection;

import android.app.Application;

import app.injection.AppComponent;
import app.injection.ApplicationComponent;

import com.ixlator.wla.android.application.WhiteLabelApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for WhiteLabelApplication. It holds the application component, built through
 * AppComponent's builder on first use, and injects the application once, in onCreate.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.builder()
          .appModule(new ApplicationContextModule(BaseApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injected before super.onCreate, so the fields are set when the subclass's onCreate runs.
    injectOnce();
    super.onCreate();
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((ApplicationComponent) generatedComponent()).injectWhiteLabelApplication(
          (WhiteLabelApplication) UnsafeCasts.unsafeCast(this));
    }
  }
}
