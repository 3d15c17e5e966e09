package app.transport;

import F6.i_2;
import F6.p_2;

final class AutoValue_PersistedEvent extends PersistedEvent {
    private final p_2 transportContext;
    private final long id;
    private final i_2 event;

    /**
     * id may be any value. transportContext and then event are checked for null, in that order,
     * before being stored.
     */
    AutoValue_PersistedEvent(long id, p_2 persistedEvent, i_2 event) {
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
    public p_2 getTransportContext() {
        return this.transportContext;
    }

    @Override
    public i_2 getEvent() {
        return this.event;
    }

    public String toString() {
        return "PersistedEvent{"
                + "id=" + this.id + ", "
                + "transportContext=" + this.transportContext + ", "
                + "event=" + this.event
                + "}";
    }

    /**
     * Accepts any PersistedEvent and compares id, context and event through its getters rather
     * than through fields.
     */
    public boolean equals(Object o) {
        if (o == this) {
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
        // Folds id's two 32-bit halves together, then context and event, multiplying by 1000003
        // before each XOR. Example: id 1 gives 1000003 ^ 1 = 1000002 before the context step.
        int hash = 1;
        long id = this.id;
        hash = hash * 1000003;
        hash ^= (int) (id ^ id >>> 32);
        hash = hash * 1000003;
        hash ^= this.transportContext.hashCode();
        hash = hash * 1000003;
        hash ^= this.event.hashCode();
        return hash;
    }
}
