package feed

import app.tiers.Tier

/**
 * The tiers around one feed post: productIds unlock the post, postProductIds are the other tiers.
 */
data class FeedPostTiers(
    val productIds: List<Tier>,
    val postProductIds: List<Tier>,
)
