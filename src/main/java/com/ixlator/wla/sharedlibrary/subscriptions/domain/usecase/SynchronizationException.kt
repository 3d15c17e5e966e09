package com.ixlator.wla.sharedlibrary.subscriptions.domain.usecase

/**
 * Play's active purchase could not be brought in line with the site's subscription.
 */
class SynchronizationException(message: String) : Exception(message)
