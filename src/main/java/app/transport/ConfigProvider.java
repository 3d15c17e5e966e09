package app.transport;

public final class ConfigProvider implements H6.Factory {
    public static ConfigProvider create() {
        return Holder.INSTANCE;
    }

    /**
     * A null StoreConfig from StoreModule is rejected instead of being returned.
     */
    public static StoreConfig provideConfig() {
        return (StoreConfig) H6.Preconditions.checkNotNull(StoreModule.storeConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StoreConfig get() {
        return provideConfig();
    }

    /**
     * Holder loads only on the first create(), so the instance is created lazily and
     * thread-safely.
     */
    private static abstract class Holder {
        private static final ConfigProvider INSTANCE = new ConfigProvider();

    }
}
