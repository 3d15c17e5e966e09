/*
 * Single-method source of a Value; ValueHolder implements it with a stored value.
 */
package app.holder;

import common.Value;

public interface ValueProvider
{
    Value provide();
}
