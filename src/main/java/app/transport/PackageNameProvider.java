/*
 * Singleton factory returning the string from EventStoreModule_DbNameFactory.dbName. A null result
 * becomes a NullPointerException with the message shown, and create always returns the one Holder
 * instance.
 */
package app.transport;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;

public final class PackageNameProvider implements Factory {
    public static PackageNameProvider create() {
        return Holder.INSTANCE;
    }

    public static String providePackageName() {
        return Preconditions.checkNotNull(EventStoreModule_DbNameFactory.dbName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        // There are no injected dependencies, so every get makes the static module call again.
        return providePackageName();
    }

    private static abstract class Holder {
        private static final PackageNameProvider INSTANCE = new PackageNameProvider();

    }
}
