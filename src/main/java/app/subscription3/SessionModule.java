package app.subscription3;

import Uc.l_2;
import Uc.m_2;

import id.k_2;
import id.t_2;

public final class SessionModule {
	private final data.SubscriptionRepositoryContract repository;

	public SessionModule(data.SubscriptionRepositoryContract repository) {
		t_2.h(repository, "repository");
		this.repository = repository;
	}

	public static final Companion companion = new Companion((k_2)null);
	public static final int DEFAULT_LIMIT = 8;

	public static final class Companion implements ie.a_2 {

		private Companion() {
		}

		@Override
		public he.a_2 a() {
			return ie.a_2.a_3.a(this);
		}

		public Companion(k_2 defaultConstructorMarker) {
			this();
		}
	}

	/**
	 * Declared after companion because static fields initialize in textual order; placed earlier,
	 * companion would be null.
	 */
	private static final l_2 lazyInstance = m_2.a(ve.a_2.a.b(), new SessionModuleLazy(companion, null, null));

}
