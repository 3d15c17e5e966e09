/*
 * Filters result pairs by page count against a fixed limit, and applies only while
 * AvailabilityCheck reports availability.
 */
package app.core2;

import id.k_2;

import result.ResultPair;
import result.SourceResult;

final class PageLimitFilter implements ResponseFilter {

    public static final Companion DEFAULT = new Companion(null);

    private static final int PAGE_LIMIT = 100;

    public PageLimitFilter(Logger logger) {
    }

    // Both values must exceed the limit; anything that is not a page count counts as unlimited.
    @Override
    public boolean accepts(ResultPair result) {
        var a = result.first();
        var aa = a instanceof SourceResult.PageCount pagesA ? pagesA.getPages() : Integer.MAX_VALUE;
        // The second value is read only when the first passes. For example, pages 150 and 80 fail
        // at the second check, while a non-page value paired with 101 pages passes.
        if (aa > PAGE_LIMIT) {
            var b = result.second();
            var bb = b instanceof SourceResult.PageCount pagesB ? pagesB.getPages() : Integer.MAX_VALUE;
            if (bb > PAGE_LIMIT) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        // Passes null, so whether the filter applies depends on no state of this filter.
        return AvailabilityCheck.INSTANCE.isAvailable(null);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(k_2 marker) {
            this();
        }
    }
}
