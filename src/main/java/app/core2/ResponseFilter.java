package app.core2;

import coil3.size.Size;

/**
 * Whether a result of the given size passes, and whether the filter applies at all.
 */
interface ResponseFilter {

    boolean accepts(Size result);

    boolean isEnabled();
}
