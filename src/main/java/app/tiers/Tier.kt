package app.tiers

/**
 * A subscription tier as the site defines it: its name, its perks and the variants it is sold in.
 */
data class Tier(
    val id: String,
    val name: String,
    val variants: List<Variant>,
    val perks: List<String>,
)
