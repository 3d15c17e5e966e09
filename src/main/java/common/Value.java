package common;

/**
 * The value a ValueHolder keeps and a ValueProvider supplies.
 */
public class Value {
}
