package data.serialization;

import ch.qos.logback.core.spi.ContextAwareBase;
import ch.qos.logback.core.spi.LifeCycle;

/**
 * Adds no members of its own and only combines ContextAwareBase with LifeCycle.
 */
public abstract class BaseSerializableConverter extends ContextAwareBase implements LifeCycle {
}
