package tiers

import app.billing2.Product
import app.pricing.ProductPrice
import app.tiers.Tier
import app.tiers.Variant
import app.tiers.VariantProduct
import app.ui.TextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TierListMapperTest {
    @Test
    fun aYearlyPlayPriceBecomesAYearlyProductWithItsSavingsAgainstTheMonthly() {
        val monthly = Variant.Available("1", "gold-monthly", VariantProduct(VariantProduct.Details("gold_month")))
        val yearly = Variant.Available("2", "gold-yearly", VariantProduct(VariantProduct.Details("gold_year")))
        val prices = mapOf<Variant, ProductPrice>(
            monthly to ProductPrice("$4.99", 4_990_000, "USD", "P1M", ""),
            yearly to ProductPrice("$49.99", 49_990_000, "USD", "P1Y", ""),
        )
        val mapper = TierListMapper(object : TextProvider {
            override fun getString(id: Int) = "text $id"
        })

        val products = mapper.mapTiers(listOf(Tier("t", "Gold", listOf(monthly, yearly), listOf("perk"))), prices)
            .single().variants

        assertTrue(products[0] is Product.MonthlyProduct)
        val annual = products[1] as Product.YearlyProduct
        assertEquals(Product.BillingPeriod.Yearly, annual.type)
        // 49.99 a year is 4.17 a month against 4.99: 17 percent saved.
        assertEquals("17", annual.savingPercent)
    }
}
