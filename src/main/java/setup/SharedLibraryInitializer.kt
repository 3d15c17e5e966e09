package setup

import app.auth.ApiClient
import app.auth.Session
import app.di2.AppModules
import app.session.SessionRepository
import app.session.SiteTiersRepository
import app.session2.GetFeedPostTiersUseCase
import app.session2.SessionProvider
import app.settings.AppSettings
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import shared.SharedLibraryLogger
import shared.WhiteLabelAppConfig

/**
 * Starts the shared library's Koin graph from the Application: its own bindings, app/di2's
 * subscription-sync module and di2's module (ApiRepository, MediaDataGateway, SubscriptionGateway;
 * di.AppModules joins once it compiles).
 */
object SharedLibraryInitializer {

    fun initialize(config: WhiteLabelAppConfig, logger: SharedLibraryLogger) {
        // Each Application starts its own graph (under Robolectric one process holds several).
        stopKoin()
        startKoin {
            logger(logger)
            modules(sharedLibraryModule(config), AppModules.getAppModule(), di2.AppModulesKt.getModule())
        }
    }

    private fun sharedLibraryModule(config: WhiteLabelAppConfig) = module {
        single<Session> { config }
        single { AppSettings() }
        single { ApiClient(OkHttp.create()) }
        single<SessionRepository> { SiteTiersRepository(get()) }
        single { SessionProvider(get()) }
        single { GetFeedPostTiersUseCase(get()) }
    }
}
