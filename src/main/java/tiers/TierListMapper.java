/*
 * Turns domain tiers plus a price map into TierModel lists. mapTiers keeps, per tier, only
 * variants that have a price, converts each into a yearly or monthly Product through toTierItem,
 * drops tiers left empty, and hands the rest to TierMappingKt for wrapping and the annual-savings
 * figure. Trial lengths come from period strings parsed by getTrialDurationDays; titles and
 * subtitles come from the injected TextProvider.
 */
package tiers;

import app.billing2.Product;
import app.billing2.TierModel;
import app.core.StringResIds;
import app.pricing.ProductPrice;
import app.tiers.Tier;
import app.tiers.Variant;
import app.ui.TextProvider;

import java.time.Period;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class TierListMapper {

    private final TextProvider textProvider;

    public TierListMapper(TextProvider textProvider) {
        Intrinsics.checkNotNullParameter(textProvider, "textProvider");
        this.textProvider = textProvider;
    }

    /**
     * Order of tiers and variants is kept. Example: a tier with variants A and B where prices
     * holds only A yields a TierModel with one Product; with neither priced, the tier is left out.
     */
    public List<TierModel> mapTiers(List<Tier> tiers, Map<Variant, ProductPrice> prices) {
        Intrinsics.checkNotNullParameter(tiers, "tiers");
        Intrinsics.checkNotNullParameter(prices, "prices");
        List<TierModel> tiersToMap = tiers.stream()
                .map(tier -> {
                    List<Product> mappedVariants = tier.getVariants()
                            .stream()
                            .map(variant -> {
                                // Map.get gives null for an unpriced variant, which the Optional
                                // turns into a null result for the nonNull filter to remove.
                                Optional<ProductPrice> priceOpt = Optional.ofNullable(prices.get(variant));

                                return priceOpt
                                        .map(price -> toTierItem(variant, price))
                                        .orElse(null);
                            })
                            .filter(Objects::nonNull)
                            .collect(Collectors.toList());

                    // Returning null marks the tier for the filter below, so no returned TierModel
                    // has an empty variant list.
                    if (mappedVariants.isEmpty()) {
                        return null;
                    }

                    TierModel tierUpdated = TierMappingKt.withVariants(tier, mappedVariants);
                    return TierMappingKt.applyAnnualSavings(tierUpdated);
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        return tiersToMap;
    }

    /**
     * An Available variant becomes yearly when isYearly is true and monthly otherwise; any other
     * Variant subtype throws.
     */
    private Product toTierItem(Variant variant, ProductPrice productPrice) {
        // Null unless the free-trial period has a positive day count.
        Integer trialDuration = getTrialDurationDays(productPrice.getFreeTrialPeriod());

        // A yearly plan becomes a YearlyProduct, so applyAnnualSavings can compare it with the
        // monthly one.
        if (variant instanceof Variant.Available && productPrice.isYearly()) {
            return new Product.YearlyProduct(
                    variant.getId(),
                    variant.getFriendlyId(),
                    variant.getProduct().getDetails().getSku(),
                    productPrice.getPrice(),
                    productPrice.getPriceMicros(),
                    trialDuration,
                    textProvider.getString(StringResIds.yearlyTitle),
                    textProvider.getString(StringResIds.YEARLY_SUBTITLE),
                    Product.BillingPeriod.Yearly,
                    productPrice.getPricePerMonth(),
                    null
            );
        }
        if (variant instanceof Variant.Available) {
            return new Product.MonthlyProduct(
                    variant.getId(),
                    variant.getFriendlyId(),
                    variant.getProduct().getDetails().getSku(),
                    productPrice.getPrice(),
                    productPrice.getPriceMicros(),
                    trialDuration,
                    textProvider.getString(StringResIds.MONTHLY_TITLE),
                    textProvider.getString(StringResIds.MONTHLY_SUBTITLE),
                    null,
                    256,
                    null
            );
        } else {
            // Only priced variants reach this method, so a priced variant that is not Available
            // aborts the whole mapTiers call here.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the days field of an ISO-8601 period or null. Example: "P7D" gives 7, "P1W" gives 7
     * since weeks parse as days, while "P0D", "P1M", null and unparseable text give null because
     * only a positive days field counts and parse errors are caught.
     */
    private Integer getTrialDurationDays(String durationString) {
        Integer value = null;

        try {
            int days = Period.parse(durationString).getDays();

            if (days > 0) {
                value = days;
            }
        } catch (Exception ex) {
            // no usable trial period
        }

        return value;
    }
}
