package com.ixlator.wla.sharedlibrary.core.api;

/**
 * Checked exception with only the default constructor, so it carries no message or cause.
 */
public final class ApiNotSupportedException extends Exception {}
