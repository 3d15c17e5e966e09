/*
 * Enumerates the three payment providers that an active subscription state records.
 */
package app.billing3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentProvider {
    Apple,
    Stripe,
    Google;

    private static final EnumEntries<PaymentProvider> entries = EnumEntriesKt.enumEntries(values());
}
