/*
 * Wraps any Throwable as its cause; a null argument fails the parameter check.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionWrapper extends Throwable {

	public ExceptionWrapper(Throwable throwable) {
		super(throwable);
		Intrinsics.checkNotNullParameter(throwable, "throwable");
	}
}
