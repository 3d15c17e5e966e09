/*
 * Helpers that finish TierModel values and build billing errors. withVariants pairs a Tier's name
 * and perks with an already mapped Product list; applyAnnualSavings then stamps each yearly
 * product with the percentage saved, computed from the first yearly and first monthly price.
 * unavailableError turns a tiers failure into an Unhandled billing error with code -1.
 */
package tiers;

import app.billing2.Product;
import app.billing2.TierModel;
import app.tiers.Tier;

import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.BillingError;
import com.ixlator.wla.sharedlibrary.tiers.domain.model.error.TiersError;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class TierMappingKt {

    /**
     * Returns the tier unchanged unless it holds both a yearly and a monthly product. A yearly
     * plan dearer than twelve months gives a negative figure: 180,000,000 against 12,000,000
     * yields -25.
     */
    public static final TierModel applyAnnualSavings(TierModel tier) {
        Intrinsics.checkNotNullParameter(tier, "<this>");

        Product yearlyProduct = null;
        for (Product product : tier.getVariants()) {
            if (product instanceof Product.YearlyProduct) {
                yearlyProduct = product;
                break;
            }
        }

        if (yearlyProduct != null) {
            long yearlyPriceMicro = yearlyProduct.getPriceMicros();
            Product monthlyProduct = null;
            for (Product product : tier.getVariants()) {
                if (product instanceof Product.MonthlyProduct) {
                    monthlyProduct = product;
                    break;
                }
            }

            if (monthlyProduct != null) {
                long monthlyPriceMicro = monthlyProduct.getPriceMicros();
                // Percent saved per month: yearly 120,000,000 with monthly 12,000,000 gives
                // 100 - 83 = 17. A monthly price of 0 throws ArithmeticException.
                int savings = (int) (100 - (yearlyPriceMicro * 100 / 12) / monthlyPriceMicro);

                // Fills a new list in the original order; non-yearly products are added as they
                // are.
                List<Product> variants = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tier.getVariants(), 10));
                for (Product product : tier.getVariants()) {
                    if (product instanceof Product.YearlyProduct) {
                        // Every yearly product receives the same savings figure, stored as text
                        // such as "17".
                        product = Product.YearlyProduct.copy$default(
                                (Product.YearlyProduct) product, null, null, null, null, 0L, null, null, null, null, null, String.valueOf(savings), 1023, null
                        );
                    }
                    variants.add(product);
                }

                tier = TierModel.copy$default(tier, null, variants, null, 5, null);
            }

            return tier;
        } else {
            return tier;
        }
    }

    /**
     * Only the feature name shapes the message; the receiver is just null-checked.
     */
    public static final BillingError unavailableError(TiersError tiersError, String requestedFeature) {
        Intrinsics.checkNotNullParameter(tiersError, "<this>");
        return requestedFeature != null ?
                new BillingError.Unhandled(-1, "cannot get available subscriptions to unlock " + requestedFeature) :
                new BillingError.Unhandled(-1, "cannot get all available subscriptions");
    }

    /**
     * The result carries no savings yet; mapTiers applies applyAnnualSavings right after.
     */
    public static final TierModel withVariants(Tier tier, List<Product> variants) {
        Intrinsics.checkNotNullParameter(tier, "<this>");
        Intrinsics.checkNotNullParameter(variants, "variants");

        return new TierModel(tier.getName(), variants, tier.getPerks());
    }
}
