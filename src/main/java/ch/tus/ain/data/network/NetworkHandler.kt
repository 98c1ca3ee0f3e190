/*
 * Checks the active network through ConnectivityManager. It reports false when the service cannot
 * be obtained or there is no active network.
 */
package ch.tus.ain.data.network

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells whether the device has a connected network before a request is made.
 */
@Singleton
class NetworkHandler
@Inject
constructor(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Comparing with true turns a null at any step of the chain into false.
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
