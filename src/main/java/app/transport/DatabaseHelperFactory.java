/*
 * Factory that builds its result with SchemaManager_Factory.newInstance, using a context, a name
 * and an int version taken from three injected providers.
 */
package app.transport;

import android.content.Context;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import javax.inject.Provider;

public final class DatabaseHelperFactory implements Factory {
    private final Provider contextProvider;
    private final Provider nameProvider;
    private final Provider versionProvider;

    public DatabaseHelperFactory(Provider contextProvider, Provider nameProvider, Provider versionProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.versionProvider = versionProvider;
    }

    public static DatabaseHelperFactory create(Provider contextProvider, Provider nameProvider, Provider versionProvider) {
        return new DatabaseHelperFactory(contextProvider, nameProvider, versionProvider);
    }

    public static Object newInstance(Context context, String name, int version) {
        return SchemaManager_Factory.newInstance(context, name, version);
    }

    @Override
    public Object get() {
        // Each get resolves all three providers again and calls newInstance anew. A null version
        // throws NullPointerException on unboxing, and a value of the wrong type from any provider
        // throws ClassCastException.
        return newInstance((Context) this.contextProvider.get(), (String) this.nameProvider.get(), ((Integer) this.versionProvider.get()).intValue());
    }
}
