package app.subscription3;

import id.O_2;
import id.u_2;

// Resolves PurchaseSync from the dependency container on first access.
public final class PurchaseSyncLazy extends u_2 implements hd.a_2 {
   final ie.a_2 component;
   final pe.a_2 qualifier;
   final hd.a_2 parameters;

  public PurchaseSyncLazy(ie.a_2 component, pe.a_2 qualifier, hd.a_2 parameters) {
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
      // Looks up by PurchaseSync.class with the stored qualifier and parameters; PurchaseSync
      // passes null for both.
      return component.a().d().b().c(O_2.b(PurchaseSync.class), qualifier, parameters);
   }

}
