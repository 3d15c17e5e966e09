package data.serialization;

import ch.qos.logback.core.spi.PreSerializationTransformer;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.net.AbstractSocketAppender;

public class ValueSink extends AbstractSocketAppender {
    private static final PreSerializationTransformer DEFAULT_CONVERTER = new SerializableConverter();
    /**
     * Off by default, so postProcessEvent leaves values alone until setEnabled(true) is called.
     */
    private boolean enabled = false;

    @Override // AbstractSocketAppender
    public PreSerializationTransformer getPST() {
        return DEFAULT_CONVERTER;
    }

    @Override // AbstractSocketAppender
    protected void postProcessEvent(Object obj) {
        releaseIfEnabled((ILoggingEvent) obj);
    }

    /**
     * When enabled, a null value throws here.
     */
    protected void releaseIfEnabled(ILoggingEvent value) {
        if (this.enabled) {
            value.getCallerData();
        }
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }
}
