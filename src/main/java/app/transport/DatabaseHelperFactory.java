package app.transport;

import android.content.Context;

/**
 * Builds a new DatabaseHelper on each get() from the context, name and version providers.
 */
public final class DatabaseHelperFactory implements H6.Factory {
    private final Rc.Provider contextProvider;
    private final Rc.Provider nameProvider;
    private final Rc.Provider versionProvider;

    public DatabaseHelperFactory(Rc.Provider contextProvider, Rc.Provider nameProvider, Rc.Provider versionProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.versionProvider = versionProvider;
    }

    public static DatabaseHelperFactory create(Rc.Provider contextProvider, Rc.Provider nameProvider, Rc.Provider versionProvider) {
        return new DatabaseHelperFactory(contextProvider, nameProvider, versionProvider);
    }

    public static DatabaseHelper newInstance(Context context, String name, int version) {
        return new DatabaseHelper(context, name, version);
    }

    @Override
    public DatabaseHelper get() {
        // The version provider must yield a non-null Integer; unboxing null throws
        // NullPointerException.
        return newInstance((Context) this.contextProvider.get(), (String) this.nameProvider.get(), ((Integer) this.versionProvider.get()).intValue());
    }
}
