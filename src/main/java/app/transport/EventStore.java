/*
 * Contract for storing events per TransportContext. persist returns a PersistedEvent with an id,
 * and batches loaded per context are later deleted or marked failed. A next call time is recorded
 * and read per context. It extends Closeable, so whoever holds it should close it.
 */
package app.transport;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.io.Closeable;

public interface EventStore extends Closeable {
    Iterable getAllTransportContexts();

    long nextCallTime(TransportContext transportContext);

    PersistedEvent persist(TransportContext transportContext, EventInternal event);

    boolean hasPendingEvents(TransportContext transportContext);

    void deleteEvents(Iterable persistedEvents);

    Iterable loadBatch(TransportContext transportContext);

    void recordNextCallTime(TransportContext transportContext, long nextCallTime);

    int cleanUp();

    void markEventsAsFailed(Iterable playServicesJobScheduler);
}
