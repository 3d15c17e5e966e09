package app.filter;

/**
 * Base interface for request filters.
 */
public interface RequestFilter {
    /**
     * Whether the filter matches a given header.
     */
    boolean matchesHeader(Request request, String headerName, String headerValue);

    /**
     * Transforms a given request.
     */
    Request transform(Request request);

    /**
     * Takes no request, so any cancellation state has to live in the filter itself.
     */
    boolean cancel();
}
