package offers

import app.billing2.TierModel

/** The tier the upgrade sheet offers. */
typealias UpgradeOffer = TierModel
