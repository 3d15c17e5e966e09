/*
 * Maps a navigated URL to a view intent. Checkout-payment URLs give RedirectedToPurchase with
 * parameters parsed from the cookies, pricing URLs give Back, start URLs give Refresh, and any
 * other URL gives null.
 */
package paywall;

import app.util.QueryKt;
import app.util.UrlKt;

import feature.mvi.ViewIntent;
import feature.mvi.ViewIntent.Back;
import feature.mvi.ViewIntent.RedirectedToPurchase;
import feature.mvi.ViewIntent.Refresh;

import kotlin.jvm.internal.Intrinsics;

public final class ModelResolver {
  public ViewIntent resolveModel(final String newUrl, final String cookies) {
    Intrinsics.checkNotNullParameter(newUrl, "newUrl");
    Intrinsics.checkNotNullParameter(cookies, "cookies");
    // Checks run in this order, so the first matching check decides.
    if (UrlKt.isCheckoutPaymentUrl(newUrl)) {
      return new RedirectedToPurchase(QueryKt.parseParams(cookies));
    } else if (UrlKt.isPricingUrl(newUrl)) {
      return Back.INSTANCE;
    } else if (UrlKt.isStartUrl(newUrl)) {
      return Refresh.INSTANCE;
    } else {
      return null;
    }
  }
}
