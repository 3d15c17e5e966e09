/*
 * Adds no members; everything it has comes from c_2.
 */
package lifecycle.base;

public abstract class WrapperBase extends w2.c_2 {
}
