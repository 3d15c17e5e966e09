package app.subscription3;

import Uc.l_2;
import Uc.m_2;

import id.k_2;
import id.t_2;

import java.util.Map;

public final class CookieSync {

	private final data.SubscriptionRepositoryContract repository;

	/**
	 * Forwards the cookie map to the repository and returns its wd.e_2 result unchanged.
	 */
	public final wd.e_2 syncCookies(Map<String, String> cookies) {
		t_2.h(cookies, "cookies");
		return this.repository.syncCookies(cookies);
	}

	public CookieSync(data.SubscriptionRepositoryContract repository) {
		t_2.h(repository, "repository");
		this.repository = repository;
	}

  public static final Companion companion = new Companion((k_2)null);
	public static final int DEFAULT_LIMIT = 8;

	public static final class Companion implements ie.a_2 {

		private Companion() {
		}

		public final CookieSync getInstance() {
			return (CookieSync)CookieSync.getLazyInstance().getValue();
		}

		@Override
		public he.a_2 a() {
			return ie.a_2.a_3.a(this);
		}

		public Companion(k_2 defaultConstructorMarker) {
			this();
		}

	}

  public static final l_2 getLazyInstance() {
    return lazyInstance;
  }

	/**
	 * Must stay below companion: static fields initialize in textual order, so companion would
	 * otherwise be null.
	 */
	private static final l_2 lazyInstance = m_2.a(ve.a_2.a.b(), new CookieSyncLazy(companion, null, null));

}
