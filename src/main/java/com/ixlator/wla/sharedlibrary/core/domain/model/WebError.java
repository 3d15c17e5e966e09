/*
 * Domain error whose message is the given description; mask 2 leaves the cause null.
 */
package com.ixlator.wla.sharedlibrary.core.domain.model;

public final class WebError extends DomainError {
    public WebError(String description) {
        super(description, null, 2, null);
    }
}
