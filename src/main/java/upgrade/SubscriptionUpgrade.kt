package upgrade

import app.subscription2.SubscriptionViewModel

/** The upgrade sheet's view model. */
typealias SubscriptionUpgradeViewModel = SubscriptionViewModel
