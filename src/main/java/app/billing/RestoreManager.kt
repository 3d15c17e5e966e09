package app.billing

/**
 * The restore use case as the app component provides it.
 */
class RestoreManager(billingManager: BillingManager) : RestoreSubscriptionUseCase(billingManager)
