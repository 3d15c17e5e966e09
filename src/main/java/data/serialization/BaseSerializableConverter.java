package data.serialization;

import L2.d_2;
import L2.i_2;

/**
 * Adds no members of its own and only combines d_2 with i_2.
 */
public abstract class BaseSerializableConverter extends d_2 implements i_2 {
}
