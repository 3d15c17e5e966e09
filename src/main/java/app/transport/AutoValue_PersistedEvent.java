/*
 * Value implementation of PersistedEvent that holds a row id, a transport context and an event.
 * Construction rejects a null context or event, and equals and hashCode combine all three fields.
 */
package app.transport;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

final class AutoValue_PersistedEvent extends PersistedEvent {
    private final TransportContext transportContext;
    private final long id;
    private final EventInternal event;

    /**
     * The argument named persistedEvent is the transport context and is stored in
     * transportContext.
     */
    AutoValue_PersistedEvent(long id, TransportContext persistedEvent, EventInternal event) {
        this.id = id;

        if (persistedEvent == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = persistedEvent;

        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public EventInternal getEvent() {
        return this.event;
    }

    public String toString() {
        return "PersistedEvent{"
                + "id=" + this.id + ", "
                + "transportContext=" + this.transportContext + ", "
                + "event=" + this.event
                + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            // Any PersistedEvent subtype is compared through its getters, so equality does not
            // require this concrete class.
            return true;
        } else if (o instanceof PersistedEvent) {
            PersistedEvent other = (PersistedEvent) o;

            return this.id == other.getId()
                    && this.transportContext.equals(other.getTransportContext())
                    && this.event.equals(other.getEvent());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = 1;
        long id = this.id;
        hash = hash * 1000003;
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, as Long.hashCode
        // does; each field step first multiplies the running hash by 1000003.
        hash ^= (int) (id ^ id >>> 32);
        hash = hash * 1000003;
        hash ^= this.transportContext.hashCode();
        hash = hash * 1000003;
        hash ^= this.event.hashCode();
        return hash;
    }
}
