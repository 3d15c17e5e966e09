/*
 * Injection contract the generated component is cast to; InjectedService calls inject with itself,
 * at most once.
 */
package app.player;

import com.ixlator.wla.android.video.service.ForegroundPlayerService;

public interface ServiceInjector {
    public void inject(ForegroundPlayerService foregroundPlayerService);
}
