/*
 * Abstract Throwable base for the domain's expected errors.
 */
package com.ixlator.wla.sharedlibrary.core.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A shared class for all expected errors to inherit.
 *
 */
public abstract class DomainError extends Throwable {
    public DomainError(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Bit 1 of mask nulls the message and bit 2 nulls the cause, so subclasses passing 3 get both
     * null.
     */
    public DomainError(String str, Throwable th, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : str, (mask & 2) != 0 ? null : th);
    }
}
