package billing

/**
 * Buys or changes a subscription through Play; BillingManager is the implementation.
 */
interface PurchaseSubscriptionUseCase
