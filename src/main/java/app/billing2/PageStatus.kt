package app.billing2

/**
 * What the post's unlock page shows: the tiers that unlock it, offered (Loaded) or behind an error
 * for a subscription that cannot buy them yet (ErrorStatus).
 */
sealed class PageStatus {
    data class Loaded(val tiers: UnlockTiers.PostUnlockingTiers) : PageStatus()

    data class ErrorStatus(val tiers: UnlockTiers.PostUnlockingTiers) : PageStatus()
}
