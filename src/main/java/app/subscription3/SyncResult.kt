package app.subscription3

/** What syncing Play's active purchase with the site did. */
typealias SyncResult = SyncStatus
