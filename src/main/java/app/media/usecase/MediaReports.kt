package app.media.usecase

import app.network.remote.PlayTimeFinishedRequest
import app.network.remote.PlayTimeRequest
import app.network.remote.WatchTimeFinishedRequest
import app.network.remote.WatchTimeRequest
import com.ixlator.wla.sharedlibrary.core.domain.model.DomainNetworkError
import outcome.Outcome
import repository.QueryRepository
import repository.RequestRepository

/** Progress of a post's playback; null [seconds] clears the stored progress. */
data class ProgressReport(val postId: String, val mediaType: PlayerMediaType, val seconds: Int?)

/** A post's playback reached its end at [seconds]. */
data class FinishedReport(val postId: String, val mediaType: PlayerMediaType, val seconds: Int)

/** Sends a progress report as a video watch time or an audio play time. */
class SendMediaProgressTimeUseCase(
    private val queryRepository: QueryRepository,
    private val requestRepository: RequestRepository,
) {
    suspend fun execute(report: ProgressReport, params: Map<String, Any>): Outcome<Unit, DomainNetworkError> =
        when (report.mediaType) {
            PlayerMediaType.Video -> queryRepository.sendQuery(WatchTimeRequest(report.postId, report.seconds), params)
            PlayerMediaType.Audio -> requestRepository.sendRequest(PlayTimeRequest(report.postId, report.seconds), params)
        }
}

/** Sends a finished report as a video watch time or an audio play time. */
class SendMediaFinishedUseCase(
    private val queryRepository: QueryRepository,
    private val requestRepository: RequestRepository,
) {
    suspend fun execute(report: FinishedReport, params: Map<String, Any>): Outcome<Unit, DomainNetworkError> =
        when (report.mediaType) {
            PlayerMediaType.Video -> queryRepository.fetchQuery(WatchTimeFinishedRequest(report.postId, report.seconds), params)
            PlayerMediaType.Audio -> requestRepository.queryRequest(PlayTimeFinishedRequest(report.postId, report.seconds), params)
        }
}
