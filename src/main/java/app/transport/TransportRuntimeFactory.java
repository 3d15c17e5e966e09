/*
 * Factory that builds a SQLiteEventStore through SQLiteEventStore_Factory.newInstance from two
 * clocks, two further injected values and a config provider. Every get resolves the first four
 * providers on the spot and calls newInstance again.
 */
package app.transport;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

public final class TransportRuntimeFactory implements Factory {
    private final Provider wallClockProvider;
    private final Provider monotonicClockProvider;
    private final Provider eventStoreProvider;
    private final Provider uploaderProvider;
    private final Provider configProvider;

    public TransportRuntimeFactory(Provider wallClockProvider, Provider monotonicClockProvider, Provider eventStoreProvider, Provider uploaderProvider, Provider configProvider) {
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.uploaderProvider = uploaderProvider;
        this.configProvider = configProvider;
    }

    public static TransportRuntimeFactory create(Provider wallClockProvider, Provider monotonicClockProvider, Provider eventStoreProvider, Provider uploaderProvider, Provider configProvider) {
        return new TransportRuntimeFactory(wallClockProvider, monotonicClockProvider, eventStoreProvider, uploaderProvider, configProvider);
    }

    /**
     * The last argument is a Provider rather than a value, so the store gets a way to fetch the
     * config later instead of a value fixed at construction.
     */
    public static SQLiteEventStore newInstance(Clock systemClock, Clock monotonicClock, Object eventStore, Object uploader, Provider config) {
        return SQLiteEventStore_Factory.newInstance(systemClock, monotonicClock, eventStore, uploader, config);
    }

    @Override
    public SQLiteEventStore get() {
        // The first two providers must yield Clock instances or the casts throw
        // ClassCastException. The third and fourth values pass through untyped, and configProvider
        // itself is passed unresolved.
        return newInstance((Clock) this.wallClockProvider.get(), (Clock) this.monotonicClockProvider.get(), this.eventStoreProvider.get(), this.uploaderProvider.get(), this.configProvider);
    }
}
