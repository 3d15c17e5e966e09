/*
 * Sends ExternalIntegrationParameters through an Android Parcel under Robolectric and checks that
 * its URL and its three URL predicates still work after the round trip.
 */
package app.integration

import android.os.Parcel
import app.util.UrlKt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExternalIntegrationParametersTest {
    @Test
    fun urlChecksSurviveTheParcel() {
        val callback = "https://storefront.example/supporters/api/v1/integrations/discord/callback"
        // Each predicate is marked @JvmSerializableLambda so that it can be written into the
        // parcel along with the URL.
        val sent = ExternalIntegrationParameters("https://discord.example/oauth2",
            @JvmSerializableLambda { url: String -> UrlKt.isDiscordCodeUrl(url) },
            @JvmSerializableLambda { url: String -> UrlKt.isDiscordErrorUrl(url) },
            @JvmSerializableLambda { url: String -> UrlKt.isDiscordUrl(url) })
        val parcel = Parcel.obtain()
        sent.writeToParcel(parcel, 0)
        // Rewinds the parcel so that CREATOR reads from the first byte written.
        parcel.setDataPosition(0)
        val got = ExternalIntegrationParameters.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("https://discord.example/oauth2", got.integrationUrl)
        // Expected results are for successUrl, errorUrl and returnUrl, in that order. A code
        // callback passes success and return, an error callback passes error and return, and a
        // foreign host passes none.
        val expected = mapOf("$callback?code=1" to listOf(true, false, true),
            "$callback?error=denied" to listOf(false, true, true), "https://other.example/x" to listOf(false, false, false))
        for ((url, checks) in expected) {
            assertEquals(url, checks, listOf(got.successUrl, got.errorUrl, got.returnUrl)
                .map { @Suppress("UNCHECKED_CAST") (it as (String) -> Boolean)(url) })
        }
    }
}
