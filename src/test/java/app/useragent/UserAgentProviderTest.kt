/*
 * Checks that UserAgentProvider appends the app's agent token to a WebView agent exactly once.
 */
package app.useragent

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserAgentProviderTest {
    @Test
    fun appendsTheAppAgentOnceToTheWebViewAgent() {
        val provider = UserAgentProvider()
        val suffixed = provider.withWlaSuffix("Mozilla/5.0 (Linux; Android 15)")
        assertEquals("Mozilla/5.0 (Linux; Android 15) AndroidWLA/2.7.1.2007001", suffixed)
        // Feeding an agent that already has the suffix returns it unchanged, so repeated calls do
        // not stack it.
        assertEquals(suffixed, provider.withWlaSuffix(suffixed))
    }
}
