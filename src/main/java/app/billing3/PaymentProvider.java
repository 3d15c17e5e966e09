package app.billing3;

import ad.EnumEntries;
import ad.EnumEntriesKt;

/**
 * Constant order fixes ordinal values and the order of entries.
 */
public enum PaymentProvider {
    Apple,
    Stripe,
    Google;

    private static final EnumEntries<PaymentProvider> entries = EnumEntriesKt.enumEntries(values());
}
