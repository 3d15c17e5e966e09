package app.tiers

/**
 * One way a tier is sold, bought on Play as the product named by product.details.sku.
 */
sealed class Variant {
    abstract val id: String
    abstract val friendlyId: String
    abstract val product: VariantProduct

    data class Available(
        override val id: String,
        override val friendlyId: String,
        override val product: VariantProduct,
    ) : Variant()
}

data class VariantProduct(val details: Details) {
    data class Details(val sku: String)
}
