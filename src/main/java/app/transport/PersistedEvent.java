/*
 * Abstract value type for a stored event. create builds each instance as an
 * AutoValue_PersistedEvent, which rejects a null context or event.
 */
package app.transport;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public abstract class PersistedEvent {
    public static PersistedEvent create(long id, TransportContext persistedEvent, EventInternal event) {
        return new AutoValue_PersistedEvent(id, persistedEvent, event);
    }

    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public abstract EventInternal getEvent();
}
