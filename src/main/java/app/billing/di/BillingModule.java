/*
 * Builds the BillingManager over a new BillingClientFactory for the given context.
 */
package app.billing.di;

import android.content.Context;

import app.billing.BillingManager;

import billingclient.BillingClientFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Play Billing client of the subscription screens.
 */
public final class BillingModule {
  public final BillingManager provideBillingClient(Context context) {
    // A null context throws at once, as for a Kotlin non-null parameter.
    Intrinsics.checkNotNullParameter(context, "context");
    return new BillingManager(new BillingClientFactory(context));
  }
}
