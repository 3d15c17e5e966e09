package app.transport;

import F6.i_2;
import F6.p_2;

public abstract class PersistedEvent {
    /**
     * The only factory. transportContext and event must be non-null, while id may be any value.
     */
    public static PersistedEvent create(long id, p_2 persistedEvent, i_2 event) {
        return new AutoValue_PersistedEvent(id, persistedEvent, event);
    }

    public abstract long getId();

    public abstract p_2 getTransportContext();

    public abstract i_2 getEvent();
}
