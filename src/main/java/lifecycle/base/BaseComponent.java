package lifecycle.base;

import ch.qos.logback.core.pattern.Converter;

/**
 * Declares nothing of its own. Members come from logback's Converter.
 */
public abstract class BaseComponent extends Converter {
}
