package app.core2;

import result.ResultPair;

/**
 * Accepts every result or none, depending only on the flag given at construction.
 */
final class ConstantFilter implements ResponseFilter {

    private final boolean enabled;

    public ConstantFilter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean accepts(ResultPair result) {
        return enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
