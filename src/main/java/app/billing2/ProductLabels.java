/*
 * Builds display labels for any Product from its price plus its long or short billing-period text.
 */
package app.billing2;

public abstract class ProductLabels {

    public static String priceWithPeriod(Product product) {
        return product.getPrice() + " " + product.getBillingPeriod();
    }

    public static String priceWithShortPeriod(Product product) {
        return product.getPrice() + "/" + product.getBillingPeriodShort();
    }
}
