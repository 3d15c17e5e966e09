package app.auth;

import id.t_2;

/**
 * Extends Throwable, not Exception, so catch (Exception e) blocks will not catch it.
 */
public final class ExceptionWrapper extends Throwable {

	public ExceptionWrapper(Throwable throwable) {
		super(throwable);
		t_2.h(throwable, "throwable");
	}
}
