package app.subscription3;

import id.O_2;
import id.u_2;

// Resolves CookieSync from the dependency container on first access.
public final class CookieSyncLazy extends u_2 implements hd.a_2 {
   final ie.a_2 component;
   final pe.a_2 qualifier;
   final hd.a_2 parameters;

  public CookieSyncLazy(ie.a_2 component, pe.a_2 qualifier, hd.a_2 parameters) {
      super(0);
      this.component = component;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
  public final Object d() {
      ie.a_2 component = this.component;
      pe.a_2 qualifier = this.qualifier;
      hd.a_2 parameters = this.parameters;
      // Looks up by CookieSync.class with the stored qualifier and parameters; CookieSync passes
      // null for both.
      return component.a().d().b().c(O_2.b(CookieSync.class), qualifier, parameters);
   }

}
