package app.pricing

import java.text.NumberFormat
import java.util.Currency

/**
 * Play's price of one subscription product. subscriptionPeriod and freeTrialPeriod are ISO-8601
 * periods ("P1M", "P1Y", "P7D"); freeTrialPeriod is empty without a trial.
 */
data class ProductPrice(
    val price: String,
    val priceMicros: Long,
    val currencyCode: String,
    val subscriptionPeriod: String,
    val freeTrialPeriod: String,
) {
    val isYearly: Boolean get() = subscriptionPeriod == "P1Y" || subscriptionPeriod == "P12M"

    /** A yearly price spread over twelve months, in the price's currency. */
    val pricePerMonth: String
        get() = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(currencyCode) }
            .format(priceMicros / 12 / 1_000_000.0)
}
