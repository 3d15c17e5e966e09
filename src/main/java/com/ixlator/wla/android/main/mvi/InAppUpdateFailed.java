/*
 * Checked exception type with no fields or constructors of its own.
 */
package com.ixlator.wla.android.main.mvi;

public final class InAppUpdateFailed extends Exception {}
