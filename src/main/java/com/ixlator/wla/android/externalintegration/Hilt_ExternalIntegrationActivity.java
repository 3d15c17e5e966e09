package com.ixlator.wla.android.externalintegration;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ExternalIntegrationActivityInjector;

import xb.a_2;
import xb.f_2;

import zb.b_2;
import zb.d_2;

/**
 * Base class that injects the dependencies of {@link ExternalIntegrationActivity} through its component manager.
 */
public abstract class Hilt_ExternalIntegrationActivity extends AppCompatActivity
    implements b_2 {
  /**
   * Volatile so that the double-checked locking in getComponent publishes a fully built component.
   */
  private volatile a_2 component;

  private final Object componentLock = new Object();

  private f_2 componentLifecycle;

  private boolean injected = false;

  Hilt_ExternalIntegrationActivity() {
    // Injection waits for the listener registered here, which runs injectOnce when it receives a
    // Context.
    setupInjection();
  }

  private void setupInjection() {
    this.k0(
        new d.b_2() {
          @Override
          public void a(Context context) {
            injectOnce();
          }
        });
  }

  private void startComponentLifecycle() {
    // The component lifecycle starts only when the application implements b_2. Otherwise
    // componentLifecycle stays null.
    if (getApplication() instanceof b_2) {
      componentLifecycle = getComponent().b();
      if (componentLifecycle.b()) {
        componentLifecycle.c(u());
      }
    }
  }

  /**
   * Lazily creates and caches the component manager.
   */
  public final a_2 getComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Creates a new component manager; subclasses may override it.
   */
  protected a_2 createComponent() {
    return new a_2(this);
  }

  protected void injectOnce() {
    // The flag makes a repeated listener call inject only once.
    if (!injected) {
      injected = true;
      ((ExternalIntegrationActivityInjector) i()).injectExternalIntegrationActivity(
          (ExternalIntegrationActivity) d_2.a(this));
    }
  }

  @Override
  public final Object i() {
    return getComponent().i();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startComponentLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application did not implement b_2 and the lifecycle never started.
    if (componentLifecycle != null) {
      componentLifecycle.a();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return wb.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
