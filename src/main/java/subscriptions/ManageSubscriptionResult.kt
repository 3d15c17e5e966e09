package subscriptions

import app.billing2.MessageState

/** What the manage-subscription screen ends with: a message to show, or none. */
typealias ManageSubscriptionResult = MessageState
