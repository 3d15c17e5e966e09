/*
 * Zero-argument function used to set up PurchaseSync's lazy instance. invoke goes from the
 * component to its Koin, then to the root scope, and requests the PurchaseSync Kotlin class with
 * the stored qualifier and parameters, both null when PurchaseSync creates it.
 */
package app.subscription3;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

// Resolves PurchaseSync from the dependency container on first access.
public final class PurchaseSyncLazy extends Lambda implements kotlin.jvm.functions.Function0 {
   final org.koin.core.component.KoinComponent component;
   final org.koin.core.qualifier.Qualifier qualifier;
   final kotlin.jvm.functions.Function0 parameters;

  public PurchaseSyncLazy(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
      super(0);
      this.component = component;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
  public final Object invoke() {
      org.koin.core.component.KoinComponent component = this.component;
      org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
      kotlin.jvm.functions.Function0 parameters = this.parameters;
      // Koin's get throws here if it has no definition for PurchaseSync.
      return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PurchaseSync.class), qualifier, parameters);
   }

}
