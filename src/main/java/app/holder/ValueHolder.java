/*
 * Keeps one Value set at construction; provide and getValue both return that same reference.
 */
package app.holder;

import common.Value;

public class ValueHolder implements ValueProvider
{
    private Value value;
    
    public ValueHolder(Value value)
    {
        this.value = value;
    }
    
    @Override
    public Value provide()
    {
        return getValue();
    }
    
    public Value getValue()
    {
        return this.value;
    }
}
