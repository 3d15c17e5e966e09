package app.transport;

import android.content.Context;

public final class DatabaseNameProvider implements H6.Factory {
    private final Rc.Provider contextProvider;

    public DatabaseNameProvider(Rc.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseNameProvider create(Rc.Provider contextProvider) {
        return new DatabaseNameProvider(contextProvider);
    }

    /**
     * The name is derived from the given context through StoreModule. A null result is rejected
     * instead of being returned.
     */
    public static String provideName(Context context) {
        return (String) H6.Preconditions.checkNotNull(StoreModule.databaseName(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        // The context is read from its provider again on every get().
        return provideName((Context) this.contextProvider.get());
    }
}
