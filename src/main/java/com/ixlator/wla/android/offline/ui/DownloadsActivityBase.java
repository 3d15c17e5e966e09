package com.ixlator.wla.android.offline.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.offline.ui.DownloadsActivityCallback;

import xb.a_2;
import xb.f_2;

import zb.b_2;
import zb.d_2;

/**
 * Base for DownloadsActivity, built on a plain ComponentActivity. It lazily builds its component
 * and hands the activity to DownloadsActivityCallback once a context is available.
 */
public abstract class DownloadsActivityBase extends ComponentActivity
    implements b_2 {
  private f_2 componentHolder;
  private volatile a_2 component;
  private final Object componentLock = new Object();
  private boolean injected = false;

  DownloadsActivityBase() {
    // Registered in the constructor, so the listener exists before any lifecycle callback runs.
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

    // Null when the application is not a b_2, since injectIfNecessary then never assigns it.
    if (this.componentHolder != null) {
      componentHolder.a();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return wb.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final a_2 getComponent() {
    // Double-checked locking on a volatile field keeps createComponent to one call, even across
    // threads.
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
    // The flag limits the callback to a single call. The cast needs d_2.a(this) to return a
    // DownloadsActivity.
    if (!injected) {
      injected = true;
      ((DownloadsActivityCallback) i())
          .onDownloadsActivity((DownloadsActivity) d_2.a(this));
    }
  }
}
