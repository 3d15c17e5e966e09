/*
 * Factory that returns the string from EventStoreModule_PackageNameFactory.packageName for a
 * context taken from the injected provider; a null result throws NullPointerException with the
 * message shown.
 */
package app.transport;

import android.content.Context;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import javax.inject.Provider;

public final class DatabaseNameProvider implements Factory {
    private final Provider contextProvider;

    public DatabaseNameProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseNameProvider create(Provider contextProvider) {
        return new DatabaseNameProvider(contextProvider);
    }

    public static String provideName(Context context) {
        return Preconditions.checkNotNull(EventStoreModule_PackageNameFactory.packageName(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        // The context provider is resolved on every get, so the result follows whatever context it
        // returns at that moment; a non-Context value throws ClassCastException.
        return provideName((Context) this.contextProvider.get());
    }
}
