package app.transport;

import F6.i_2;
import F6.p_2;

import java.io.Closeable;

/**
 * Closeable, so whoever owns the store must close it. persist returns the stored event with its
 * id.
 */
public interface EventStore extends Closeable {
    Iterable getAllTransportContexts();

    long nextCallTime(p_2 transportContext);

    PersistedEvent persist(p_2 transportContext, i_2 event);

    boolean hasPendingEvents(p_2 transportContext);

    void deleteEvents(Iterable persistedEvents);

    Iterable loadBatch(p_2 transportContext);

    void recordNextCallTime(p_2 transportContext, long nextCallTime);

    int cleanUp();

    void markEventsAsFailed(Iterable playServicesJobScheduler);
}
