/*
 * Discovers ProviderService and HandlerService implementations through ServiceLoader. Each static
 * holder wraps a loading lambda, and each getter returns that holder's value as a List.
 */
package app.core2;

import java.util.List;
import java.util.ServiceLoader;

import Uc.l_2;
import Uc.m_2;

import qd.j_2;

/**
 * Loads services through ServiceLoader and caches them lazily.
 */
public final class ServiceRegistry {

    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    /**
     * Both holders are static, so every caller going through INSTANCE shares the same two lists.
     */
    private static final l_2 providers = m_2.b(() -> loadProviders());
    private static final l_2 handlers = m_2.b(() -> loadHandlers());

    private ServiceRegistry() {
    }

    public List getProviders() {
        return (List) providers.getValue();
    }

    public List getHandlers() {
        return (List) handlers.getValue();
    }

    private static List loadProviders() {
        // Passing the interface's own class loader makes discovery use the loader that loaded that
        // interface, not the thread's context loader.
        var loader = ServiceLoader.load(ProviderService.class, ProviderService.class.getClassLoader());
        var sequence = j_2.c(loader.iterator());
        var list = j_2.t(sequence);
        return SequenceUtils.normalize(list);
    }

    private static List loadHandlers() {
        var loader = ServiceLoader.load(HandlerService.class, HandlerService.class.getClassLoader());
        var sequence = j_2.c(loader.iterator());
        var list = j_2.t(sequence);
        return SequenceUtils.normalize(list);
    }
}
