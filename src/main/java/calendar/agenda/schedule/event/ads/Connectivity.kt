/*
 * Answers whether the device can reach the internet by asking ConnectivityManager for the active
 * network's capabilities. When there is no active network or no capabilities, the answer is false.
 */
package calendar.agenda.schedule.event.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * True when the default network offers internet access. Needs ACCESS_NETWORK_STATE.
 */
fun isInternetConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
