package com.ixlator.wla.android.offline;

import app.offline.endoverlay.OfflineDownloadServiceInjector;

import x7.s_2;

import xb.g_2;

import zb.b_2;
import zb.d_2;

/**
 * Base for OfflineDownloadService. It lazily builds its g_2 component and injects the service once
 * on creation.
 */
public abstract class OfflineServiceBase extends s_2 implements b_2 {
  private volatile g_2 component;
  private final Object componentLock = new Object();
  private boolean injected = false;

  OfflineServiceBase(
      int foregroundNotificationId,
      long foregroundNotificationUpdateInterval,
      String channelId,
      int channelNameResourceId,
      int channelDescriptionResourceId) {
    super(
        foregroundNotificationId,
        foregroundNotificationUpdateInterval,
        channelId,
        channelNameResourceId,
        channelDescriptionResourceId);
  }

  public final g_2 getComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected g_2 createComponent() {
    return new g_2(this);
  }

  protected void injectOnce() {
    // The cast fails unless d_2.a(this) returns an OfflineDownloadService.
    if (!injected) {
      injected = true;
      ((OfflineDownloadServiceInjector) i())
          .inject((OfflineDownloadService) d_2.a(this));
    }
  }

  @Override
  public final Object i() {
    return getComponent().i();
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate, so the injected fields are already set if the base service
    // reaches n() or r(); their getters throw while the fields are unset.
    injectOnce();
    super.onCreate();
  }
}
