package upgrade

import subscription.upgrade.SubscriptionUpgradeActivityParameters
import subscription.upgrade.SubscriptionUpgradeStep

/** What the upgrade sheet opens with: the site's cookies and the tier offered. */
typealias SubscriptionUpgradeParams = SubscriptionUpgradeActivityParameters

/** How the upgrade sheet ended. */
typealias SubscriptionUpgradeResult = SubscriptionUpgradeStep
