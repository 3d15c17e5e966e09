package app.transport;

public final class DatabaseVersionProvider implements H6.Factory {
    public static DatabaseVersionProvider create() {
        return Holder.INSTANCE;
    }

    /**
     * There is no null check because an int cannot be null.
     */
    public static int provideVersion() {
        return StoreModule.databaseVersion();
    }

    @Override
    public Integer get() {
        // Autoboxed to Integer; DatabaseHelperFactory unboxes it again.
        return provideVersion();
    }

    private static abstract class Holder {
        private static final DatabaseVersionProvider INSTANCE = new DatabaseVersionProvider();

    }
}
