/*
 * Contract exposing a ClientMetrics value, an upload-scheduling call taking a count, a drop reason
 * and a string, and a flush.
 */
package app.transport;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface TransportBackend {
    ClientMetrics getEventLogger();

    void scheduleUpload(long count, LogEventDropped.Reason reason, String playServicesJobScheduler);

    void flush();
}
