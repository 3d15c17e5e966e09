/*
 * Injects the service in onCreate before DownloadService's own onCreate runs, so the subclass's
 * injected fields are set before the base service starts its work. Every component accessor shares
 * a single ServiceComponentManager that is built behind a double-checked lock.
 */
package com.ixlator.wla.android.offline;

import app.offline.endoverlay.OfflineDownloadServiceInjector;

import com.google.android.exoplayer2.offline.DownloadService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for OfflineDownloadService. It lazily builds its ServiceComponentManager component and injects the service once
 * on creation.
 */
public abstract class OfflineServiceBase extends DownloadService implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager assigned under the lock in getComponent is seen fully built by
   * readers outside it.
   */
  private volatile ServiceComponentManager component;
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

  public final ServiceComponentManager getComponent() {
    if (component == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that two threads passing the outer check together still
        // create only one manager.
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  @Override
  public final ServiceComponentManager componentManager() {
    return getComponent();
  }

  protected ServiceComponentManager createComponent() {
    return new ServiceComponentManager(this);
  }

  protected void injectOnce() {
    // The cast fails unless UnsafeCasts.unsafeCast(this) returns an OfflineDownloadService.
    if (!injected) {
      // Set before injecting, so a second call on the same instance does not inject again.
      injected = true;
      ((OfflineDownloadServiceInjector) generatedComponent())
          .inject((OfflineDownloadService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection must come first, because the subclass getters used by the base service throw while
    // their fields are unset.
    injectOnce();
    super.onCreate();
  }
}
