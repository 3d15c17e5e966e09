package app.transport;

/**
 * Exposes an event logger together with upload scheduling and flushing.
 */
public interface TransportBackend {
    I6.a_2 getEventLogger();

    void scheduleUpload(long count, I6.c_2.b_2 reason, String playServicesJobScheduler);

    void flush();
}
