package com.ixlator.wla.sharedlibrary.tiers.domain.model.error

import com.ixlator.wla.sharedlibrary.core.domain.model.DomainError
import com.ixlator.wla.sharedlibrary.core.domain.model.DomainNetworkError

/**
 * Why the tiers could not be loaded: the request failed, or Play could not price them.
 */
sealed class TiersError : DomainError(null, null) {
    class Network(val error: DomainNetworkError) : TiersError()

    object ErrorUpdatingPrices : TiersError()
}
