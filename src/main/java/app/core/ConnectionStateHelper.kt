package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Watches the default network. The low-quality state is true while that network is metered, such
 * as a cellular connection, and video is then limited in size.
 */
class ConnectionStateHelper(context: Context) {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    private val lowQuality = MutableStateFlow(connectivityManager?.isActiveNetworkMetered == true)

    val lowQualityState: StateFlow<Boolean> = lowQuality

    init {
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                lowQuality.value = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            }
        })
    }

    /** Emits the low-quality state now and on every change. */
    fun connectionStateChanges(): Flow<Boolean> = lowQuality
}
