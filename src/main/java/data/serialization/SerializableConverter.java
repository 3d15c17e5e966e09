package data.serialization;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.LoggingEventVO;
import ch.qos.logback.core.spi.PreSerializationTransformer;

import java.io.Serializable;


public class SerializableConverter implements PreSerializationTransformer {
    @Override // PreSerializationTransformer
    public Serializable transform(Object obj) {
        return toSerializable((ILoggingEvent) obj);
    }

    /**
     * Null maps to null. LoggingEvent values go through LoggingEventVO.build and LoggingEventVO values are returned as they are. Any
     * other type throws.
     */
    public Serializable toSerializable(ILoggingEvent value) {
        if (value == null) {
            return null;
        }
        if (value instanceof LoggingEvent) {
            return LoggingEventVO.build(value);
        }
        if (value instanceof LoggingEventVO) {
            return (LoggingEventVO) value;
        }
        throw new IllegalArgumentException("Unsupported type " + value.getClass().getName());
    }
}
