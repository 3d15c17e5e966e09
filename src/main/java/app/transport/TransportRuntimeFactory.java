package app.transport;

/**
 * Builds a fresh TransportRuntime on every get(); nothing is cached.
 */
public final class TransportRuntimeFactory implements H6.Factory {
    private final Rc.Provider wallClockProvider;
    private final Rc.Provider monotonicClockProvider;
    private final Rc.Provider eventStoreProvider;
    private final Rc.Provider uploaderProvider;
    private final Rc.Provider configProvider;

    public TransportRuntimeFactory(Rc.Provider wallClockProvider, Rc.Provider monotonicClockProvider, Rc.Provider eventStoreProvider, Rc.Provider uploaderProvider, Rc.Provider configProvider) {
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.uploaderProvider = uploaderProvider;
        this.configProvider = configProvider;
    }

    public static TransportRuntimeFactory create(Rc.Provider wallClockProvider, Rc.Provider monotonicClockProvider, Rc.Provider eventStoreProvider, Rc.Provider uploaderProvider, Rc.Provider configProvider) {
        return new TransportRuntimeFactory(wallClockProvider, monotonicClockProvider, eventStoreProvider, uploaderProvider, configProvider);
    }

    /**
     * eventStore and uploader arrive as Object and are cast to StoreConfig and DatabaseHelper. A
     * provider yielding any other type fails here with ClassCastException.
     */
    public static TransportRuntime newInstance(P6.a_2 systemClock, P6.a_2 monotonicClock, Object eventStore, Object uploader, Rc.Provider config) {
        return new TransportRuntime(systemClock, monotonicClock, (StoreConfig) eventStore, (DatabaseHelper) uploader, config);
    }

    @Override
    public TransportRuntime get() {
        // The config provider itself is handed over, not its value, so config is not fetched at
        // construction.
        return newInstance((P6.a_2) this.wallClockProvider.get(), (P6.a_2) this.monotonicClockProvider.get(), this.eventStoreProvider.get(), this.uploaderProvider.get(), this.configProvider);
    }
}
