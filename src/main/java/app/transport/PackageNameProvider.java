package app.transport;

/**
 * Stateless factory; create() always returns the same shared instance.
 */
public final class PackageNameProvider implements H6.Factory {
    public static PackageNameProvider create() {
        return Holder.INSTANCE;
    }

    public static String providePackageName() {
        // A null package name from StoreModule is rejected here instead of being passed on.
        return (String) H6.Preconditions.checkNotNull(StoreModule.packageName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return providePackageName();
    }

    /**
     * Holder is initialized only on the first create(), which makes the singleton lazy and
     * thread-safe.
     */
    private static abstract class Holder {
        private static final PackageNameProvider INSTANCE = new PackageNameProvider();

    }
}
