/*
 * Wires Hilt injection into the main activity, which builds on BaseActivity with effects of type
 * E. The constructor registers a context listener that injects the activity once through
 * MainActivityInjector. onCreate then fetches the saved-state holder from the component manager
 * and gives it view-model creation extras, and onDestroy clears the holder. One
 * ActivityComponentManager is created on first use and backs generatedComponent, componentManager
 * and getComponent.
 */
package com.ixlator.wla.android.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.common.ui.BaseActivity;
import app.main.di.MainActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MainActivityBase<E extends mvi.UiEffect> extends BaseActivity<E> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder componentHolder;
  /**
   * Volatile so that a manager assigned under the lock is fully visible to threads that read it
   * without taking the lock.
   */
  private volatile ActivityComponentManager component;
  private final Object componentLock = new Object();
  private boolean injected = false;

  MainActivityBase() {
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
  public final ActivityComponentManager componentManager() {
    return getComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate and is skipped when the application is not a
    // GeneratedComponentManagerHolder, which leaves componentHolder null for onDestroy.
    injectIfNecessary();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (this.componentHolder != null) {
      componentHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass's default factory to Hilt's DefaultViewModelFactories, whose activity
    // factory is then used for this activity's view models.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponent() {
    if (component == null) {
      synchronized (componentLock) {
        // Checked again under the lock because another thread may have created the manager after
        // the first check; without it two managers could be built.
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected ActivityComponentManager createComponent() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before injecting so that repeated context callbacks inject only once. The
      // cast requires this instance to be a MainActivity.
      injected = true;
      ((MainActivityInjector) generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
