package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher for blocking work: billing queries and network calls.
 */
object IoDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO

    fun dispatcher(): CoroutineDispatcher = io
}
