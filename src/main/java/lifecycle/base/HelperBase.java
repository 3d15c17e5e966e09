/*
 * Adds no members; everything it has comes from i_2.
 */
package lifecycle.base;

import u2.i_2;

public abstract class HelperBase extends i_2 {
}
