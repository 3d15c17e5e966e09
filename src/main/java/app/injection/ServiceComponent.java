/*
 * Service-scoped injection component with an abstract injection method for each of two services,
 * ForegroundPlayerService and OfflineDownloadService. The two inject overloads implement the
 * ServiceInjector and OfflineDownloadServiceInjector entry points by forwarding to those methods,
 * chosen by the argument's type.
 */
package app.injection;

import app.offline.endoverlay.OfflineDownloadServiceInjector;
import app.player.ServiceInjector;

import com.ixlator.wla.android.offline.OfflineDownloadService;
import com.ixlator.wla.android.video.service.ForegroundPlayerService;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The per-service component. The services' bases call inject; each goes to the injection of that
 * service.
 */
public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent,
    GeneratedComponent, ServiceInjector, OfflineDownloadServiceInjector {
  /**
   * Left to a concrete subclass, which sets the service's dependencies.
   */
  public abstract void injectForegroundService(ForegroundPlayerService foregroundPlayerService);

  public abstract void injectOfflineService(OfflineDownloadService offlineDownloadService);

  @Override
  public void inject(ForegroundPlayerService foregroundPlayerService) {
    injectForegroundService(foregroundPlayerService);
  }

  @Override
  public void inject(OfflineDownloadService offlineDownloadService) {
    injectOfflineService(offlineDownloadService);
  }
}
