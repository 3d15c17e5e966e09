/*
 * Builds the two playback reporting use cases on demand from a Koin-resolved ApiClient. Each call
 * to progress() or finished() constructs a new query repository over VideoWatchTimeApi and a new
 * request repository over AudioPlayTimeApi, so this object keeps nothing between calls.
 */
package app.di

import app.altafen.AudioPlayTimeApi
import app.altafen.VideoWatchTimeApi
import app.auth.ApiClient
import app.media.usecase.SendMediaFinishedUseCase
import app.media.usecase.SendMediaProgressTimeUseCase
import app.network.remote.HttpQueryRepository
import app.network.remote.HttpRequestRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The playback service's watch-time and play-time use cases, over the shared library's API client. */
object MediaReportUseCases : KoinComponent {
    @JvmStatic
    fun progress() = SendMediaProgressTimeUseCase(queries(), requests())

    @JvmStatic
    fun finished() = SendMediaFinishedUseCase(queries(), requests())

    private fun queries() = HttpQueryRepository(VideoWatchTimeApi(get<ApiClient>()))

    private fun requests() = HttpRequestRepository(AudioPlayTimeApi(get<ApiClient>()))
}
