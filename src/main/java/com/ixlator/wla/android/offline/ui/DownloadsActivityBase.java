/*
 * Wires Hilt into the downloads activity. The constructor registers a context listener that calls
 * injectOnce, which passes this activity to the generated component's onDownloadsActivity callback
 * instead of an inject method. onCreate then stores the component's saved-state holder and gives
 * it view-model creation extras, and onDestroy clears the holder. generatedComponent,
 * componentManager and getComponent all share one ActivityComponentManager, which is created
 * lazily under a lock.
 */
package com.ixlator.wla.android.offline.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.offline.ui.DownloadsActivityCallback;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DownloadsActivityBase extends ComponentActivity
    implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder componentHolder;
  /**
   * Volatile for the double-checked locking in getComponent, so a manager assigned under the lock
   * is fully visible to readers outside it.
   */
  private volatile ActivityComponentManager component;
  private final Object componentLock = new Object();
  private boolean injected = false;

  DownloadsActivityBase() {
    registerInjectionCallback();
  }

  /** Injects the activity as soon as a context is available. */
  private void registerInjectionCallback() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  /** Hands the creation extras to the component holder when the application provides components. */
  private void injectIfNecessary() {
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      this.componentHolder = getComponent().getSavedStateHandleHolder();
      // Extras are supplied only while the holder reports itself invalid; otherwise the holder is
      // left unchanged.
      if (this.componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is fetched only once the base activity has been
    // created.
    injectIfNecessary();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Null when the application is not a GeneratedComponentManagerHolder, since injectIfNecessary then never assigns it.
    if (this.componentHolder != null) {
      componentHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Gives the superclass's default factory to Hilt's DefaultViewModelFactories, whose activity
    // factory serves this activity's view models.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponent() {
    if (component == null) {
      synchronized (componentLock) {
        // Rechecked inside the lock so concurrent first calls build only one manager.
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  @Override
  public final ActivityComponentManager componentManager() {
    return getComponent();
  }

  protected ActivityComponentManager createComponent() {
    // Protected so that a subclass can supply a different manager; getComponent calls it at most
    // once per instance.
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    // The flag limits the callback to a single call. The cast needs UnsafeCasts.unsafeCast(this) to return a
    // DownloadsActivity.
    if (!injected) {
      injected = true;
      ((DownloadsActivityCallback) generatedComponent())
          .onDownloadsActivity((DownloadsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
