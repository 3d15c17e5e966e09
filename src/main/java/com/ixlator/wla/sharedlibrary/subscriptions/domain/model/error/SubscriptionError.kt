package com.ixlator.wla.sharedlibrary.subscriptions.domain.model.error

import com.ixlator.wla.sharedlibrary.core.domain.model.DomainError
import com.ixlator.wla.sharedlibrary.core.domain.model.DomainNetworkError

/**
 * Why reading or confirming the user's subscription with the site failed.
 */
sealed class SubscriptionError : DomainError(null, null) {
    class NetworkError(val error: DomainNetworkError) : SubscriptionError()

    object AlreadyTiedToAnotherAccount : SubscriptionError()
}
