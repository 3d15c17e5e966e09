package com.ixlator.wla.android.signup;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.common.ui.BaseActivity;
import app.signup.di.SignUpActivityInjector;

import xb.a_2;
import xb.f_2;

import zb.b_2;
import zb.d_2;

/**
 * Base for SignUpActivity. It lazily builds its component and injects the activity once, when it
 * first gets a context.
 */
public abstract class SignUpActivityBase extends BaseActivity implements b_2 {
  private f_2 componentHolder;
  private volatile a_2 component;
  private final Object componentLock = new Object();
  private boolean injected = false;

  SignUpActivityBase() {
    // Registered in the constructor, so injection is wired up before any lifecycle callback runs.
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
    if (getApplication() instanceof b_2) {
      this.componentHolder = getComponent().b();
      if (this.componentHolder.b()) {
        componentHolder.c(u());
      }
    }
  }

  @Override
  public final Object i() {
    return getComponent().i();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNecessary();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Only assigned when the application is a b_2; otherwise there is nothing to call a() on.
    if (this.componentHolder != null) {
      componentHolder.a();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return wb.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final a_2 getComponent() {
    // The volatile field plus the lock let createComponent run once, even if getComponent races on
    // several threads.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected a_2 createComponent() {
    return new a_2(this);
  }

  protected void injectOnce() {
    // Guards against injecting twice. The cast requires d_2.a(this) to be a SignUpActivity.
    if (!injected) {
      injected = true;
      ((SignUpActivityInjector) i()).inject((SignUpActivity) d_2.a(this));
    }
  }
}
