/*
 * A ResponseFilter whose accept decision and enabled flag both return the single boolean fixed at
 * construction.
 */
package app.core2;

import coil3.size.Size;

final class ConstantFilter implements ResponseFilter {

    private final boolean enabled;

    public ConstantFilter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean accepts(Size result) {
        return enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
