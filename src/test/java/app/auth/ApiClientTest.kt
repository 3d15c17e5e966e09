/*
 * Checks ApiClient against CreatorSiteStub in two steps. A normal app_version call returns the
 * stub's JSON and signals no upgrade. Once the stub reports API version 2.0, the same call throws
 * ApiNotSupportedException and upgradeRequired replays one Unit.
 */
package app.auth

import com.ixlator.wla.sharedlibrary.core.api.ApiNotSupportedException
import creatorsite.CreatorSiteStub
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import setup.SharedLibraryInitializer
import shared.SharedLibraryLogger
import shared.WhiteLabelAppConfig

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val site = CreatorSiteStub.start(0)

    @After
    fun stopSite() {
        site.close()
        // Cleared so the next test in this JVM falls back to the app's domain.
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun callsTheSiteAndRejectsAnUnsupportedApiVersion() = runBlocking {
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        SharedLibraryInitializer.initialize(WhiteLabelAppConfig(), SharedLibraryLogger())
        val api = ApiClient.getInstance()
        // A process starts with no upgrade signalled; an earlier test of this JVM may have left one in the singleton.
        (api.upgradeRequired as MutableSharedFlow<Unit>).resetReplayCache()

        val answer = api.rawClient.get("/supporters/api/v1/app_version?version=2.7.1").bodyAsText()
        assertEquals("""{"version":"2.7.1","minimum_version":"1.0.0","supported":true}""", answer)
        assertTrue(api.upgradeRequired.replayCache.isEmpty())

        // From here on, every stub response reports an API version the client rejects.
        site.setApiVersion("2.0")
        try {
            api.rawClient.get("/supporters/api/v1/app_version?version=2.7.1")
            fail("a response from an unsupported API version must fail the call")
        } catch (expected: ApiNotSupportedException) {
        }
        // The failed call leaves exactly one upgrade signal in the replay cache.
        assertEquals(listOf(Unit), api.upgradeRequired.replayCache)
    }
}
