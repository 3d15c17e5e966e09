package navigation

/** The same parameters that MainActivity reads from its "PARAMS" extra. */
typealias UpgradeParams = deeplink.UpgradeParams
