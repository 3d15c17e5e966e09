/*
 * Injects ExternalIntegrationActivity's dependencies and ties its component's saved-state holder
 * to the activity lifecycle. The constructor registers a context listener that triggers one
 * injection through the generated component. onCreate then fetches the holder, and onDestroy
 * clears it. The component manager is created lazily and shared by every accessor.
 */
package com.ixlator.wla.android.externalintegration;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ExternalIntegrationActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects the dependencies of {@link ExternalIntegrationActivity} through its component manager.
 */
public abstract class Hilt_ExternalIntegrationActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * volatile together with the lock in getComponent lets double-checked creation publish a fully
   * built manager to other threads.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder componentLifecycle;

  private boolean injected = false;

  Hilt_ExternalIntegrationActivity() {
    // Registered in the constructor so injection runs when the context becomes available during
    // super.onCreate, before the subclass's onCreate reads its injected fields.
    setupInjection();
  }

  private void setupInjection() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectOnce();
          }
        });
  }

  private void startComponentLifecycle() {
    // The component lifecycle starts only when the application implements GeneratedComponentManagerHolder. Otherwise
    // componentLifecycle stays null.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      componentLifecycle = getComponent().getSavedStateHandleHolder();
      // An invalid holder is given the default view-model creation extras before use.
      if (componentLifecycle.isInvalid()) {
        componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Lazily creates and caches the component manager.
   */
  public final ActivityComponentManager getComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  public final ActivityComponentManager componentManager() {
    return getComponent();
  }

  /**
   * Creates a new component manager; subclasses may override it.
   */
  protected ActivityComponentManager createComponent() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    // The flag makes a repeated context-available callback skip injection; the cast passes this
    // activity to the injector as the concrete subclass.
    if (!injected) {
      injected = true;
      ((ExternalIntegrationActivityInjector) generatedComponent()).injectExternalIntegration(
          (ExternalIntegrationActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startComponentLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application did not implement GeneratedComponentManagerHolder and the lifecycle never started.
    if (componentLifecycle != null) {
      componentLifecycle.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested from this activity are created through
    // Hilt's activity factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
