/*
 * Wires Hilt injection into the sign-up activity, which builds on BaseActivity with ViewAction
 * effects. A context listener registered in the constructor injects the activity once through
 * SignUpActivityInjector. onCreate then fetches the saved-state holder and supplies view-model
 * creation extras when the holder is invalid, and onDestroy clears it. This base implements
 * GeneratedComponentManager rather than GeneratedComponentManagerHolder, and it checks the
 * application against that same interface.
 */
package com.ixlator.wla.android.signup;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.common.ui.BaseActivity;
import app.signup.di.SignUpActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import feature.mvi.ViewAction;

public abstract class SignUpActivityBase extends BaseActivity<ViewAction> implements GeneratedComponentManager {
  private SavedStateHandleHolder componentHolder;
  /**
   * Volatile for the double-checked locking in getComponent.
   */
  private volatile ActivityComponentManager component;
  private final Object componentLock = new Object();
  private boolean injected = false;

  SignUpActivityBase() {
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
    // When the application is not a GeneratedComponentManager the holder stays null, and onDestroy
    // checks for that before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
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
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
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
    // Hands the superclass factory to DefaultViewModelFactories, so this activity's view models
    // come from Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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

  protected ActivityComponentManager createComponent() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so the context callback injects at most once. The cast requires this
      // instance to be a SignUpActivity.
      injected = true;
      ((SignUpActivityInjector) generatedComponent()).inject((SignUpActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
