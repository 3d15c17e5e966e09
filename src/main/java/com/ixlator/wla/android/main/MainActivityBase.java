package com.ixlator.wla.android.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.common.ui.BaseActivity;
import app.main.di.MainActivityInjector;

import xb.a_2;
import xb.f_2;

import zb.b_2;
import zb.d_2;

/**
 * Base for MainActivity. It builds its component lazily and injects the activity exactly once,
 * when the activity first gets a context.
 */
public abstract class MainActivityBase extends BaseActivity implements b_2 {
  private f_2 componentHolder;
  private volatile a_2 component;
  private final Object componentLock = new Object();
  private boolean injected = false;

  MainActivityBase() {
    // Registered in the constructor, so the listener is in place before any lifecycle callback
    // runs.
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

    // Stays null when the application is not a b_2, because injectIfNecessary then never assigns
    // it, so there is nothing to call a() on.
    if (this.componentHolder != null) {
      componentHolder.a();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return wb.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final a_2 getComponent() {
    // Double-checked locking. The volatile field plus the lock let createComponent run at most
    // once, even under concurrent calls.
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
    // The flag stops a repeated callback from injecting a second time. The cast fails unless
    // d_2.a(this) yields a MainActivity.
    if (!injected) {
      injected = true;
      ((MainActivityInjector) i()).inject((MainActivity) d_2.a(this));
    }
  }
}
