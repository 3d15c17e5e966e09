package app.account.sync

import app.offline.download.DownloadData
import app.offline.download.DownloadStatus
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import media.model.MediaResult
import kotlin.random.Random

/**
 * Runs a single synchronization pass over the first account batch emitted by `accounts`.
 *
 * @param synchronization Provides the media source and the download store.
 * @param accounts Flow of account batches; only the first batch is used, and only if it is not empty.
 * @param throttle Options passed to every media lookup.
 */
suspend fun syncAccounts(
    synchronization: SubscriptionIntent,
    accounts: Flow<List<DownloadData>>,
    throttle: Map<*, *>,
) {
    // Delegates unchanged; only the parameter names differ.
    runSyncAccounts(synchronization, accounts, throttle)
}

/**
 * Looks up the media of every account in the first non-empty batch, at most three at a time,
 * and updates the download store according to each result.
 *
 * @param scope Provides the media source and the download store.
 * @param clock Flow of account batches; only its first emission is used.
 * @param config Options passed to every media lookup.
 */
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun runSyncAccounts(
    scope: SubscriptionIntent,
    clock: Flow<List<DownloadData>>,
    config: Map<*, *>,
) {
    // take(1) ends the flow after the first batch, and an empty batch is dropped, so then the
    // store is never touched. With one emission, transformLatest never cancels a running batch.
    // flatMapMerge(3) runs at most three lookups at once, and results arrive in completion order,
    // not list order.
    clock
        .take(1)
        .filter { it.isNotEmpty() }
        .transformLatest { accountAccount -> emitAll(accountAccount.asFlow().flatMapMerge(3) { accountAccount ->
            invokeAccount(accountAccount, scope, config)
        }) }
        .collect { (account, result) ->
            when (result) {
                is MediaResult.Loading -> {
                    // An account without access keeps its status while loading.
                    if (account.status != DownloadStatus.NO_ACCESS) {
                        scope.downloadStore.markLoading(account.id)
                    }
                }
                is MediaResult.Idle -> scope.downloadStore.markIdle(account.id)
                is MediaResult.Success -> {
                    when {
                        // A changed media id takes precedence over the version checks. A FAILED
                        // account with a changed id falls through to them instead.
                        result.mediaData.mediaId != account.mediaId && account.status != DownloadStatus.FAILED -> {
                            scope.downloadStore.markChanged(account.id)
                        }
                        // A version difference updates the stored version and the modified time
                        // together.
                        result.mediaData.version != account.version -> {
                            scope.downloadStore.update(
                                account.id,
                                result.mediaData.version,
                                result.mediaData.modifiedAt,
                            )
                        }
                        // Times are compared as ISO_ZONED_DATE_TIME strings. A null account time
                        // compares as null.
                        result.mediaData.modifiedAt != account.modifiedAt
                            ?.format(
                                DateTimeFormatter.ISO_ZONED_DATE_TIME,
                            ) -> {
                            scope.downloadStore.update(
                                account.id,
                                result.mediaData.version,
                                result.mediaData.modifiedAt,
                            ) }
                        else -> {
                            // When nothing changed, only an account without access is marked
                            // available; other statuses stay as they are.
                            if (account.status == DownloadStatus.NO_ACCESS) {
                                scope.downloadStore.markAvailable(account.id)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
}

/**
 * Fetches the media result for one account and emits it together with that account.
 *
 * A random delay of 100 to 300 milliseconds precedes the lookup.
 *
 * @param account The account whose media is looked up.
 * @param scope Provides the media source used for the lookup.
 * @param config Options passed to the lookup.
 */
private suspend fun invokeAccount(
    account: DownloadData,
    scope: SubscriptionIntent,
    config: Map<*, *>,
): Flow<Pair<DownloadData, MediaResult>> {
    // The upper bound is exclusive, so the wait is 100 to 299 milliseconds. This staggers the up
    // to three concurrent lookups.
    delay(Random.nextLong(100, 300))
    val result = scope.mediaSource.fetch(
        account.id,
        config,
    )
    // A single-element flow lets flatMapMerge merge each lookup's result with the others.
    return flowOf(account to result)
}
