/*
 * Hands out the module's BillingManager through one static call and fails when the module returned
 * null.
 */
package app.billing.di;

import android.content.Context;

import app.billing.BillingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideBillingClientFactory implements Factory<BillingManager> {
  public static BillingManager provide(BillingModule billingModule, Context context) {
    // checkNotNullFromProvides throws instead of passing on a null.
    return Preconditions.checkNotNullFromProvides(billingModule.provideBillingClient(context));
  }
}
