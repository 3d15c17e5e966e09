/*
 * Singleton factory returning the int from EventStoreModule_SchemaVersionFactory.schemaVersion;
 * get boxes that int as an Integer for callers that expect an object.
 */
package app.transport;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;

public final class DatabaseVersionProvider implements Factory {
    public static DatabaseVersionProvider create() {
        return Holder.INSTANCE;
    }

    public static int provideVersion() {
        return EventStoreModule_SchemaVersionFactory.schemaVersion();
    }

    @Override
    public Integer get() {
        return provideVersion();
    }

    private static abstract class Holder {
        /**
         * Created lazily when create first touches Holder, through class initialization.
         */
        private static final DatabaseVersionProvider INSTANCE = new DatabaseVersionProvider();

    }
}
