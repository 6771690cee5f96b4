package com.telriro.premiumhelper.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Assumes ACCESS_NETWORK_STATE is declared. Without it, these ConnectivityManager calls throw
 * SecurityException.
 */
@SuppressLint("MissingPermission")
internal object NetworkUtils {

    /**
     * Find name of private DNS.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun findPrivateDnsServerName(context: Context): String? =
        with(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            // Null when there is no active network or no link properties, or when private DNS is
            // not in strict mode.
            activeNetwork
                ?.let { network: Network -> getLinkProperties(network) }
                ?.let { linkProperties: LinkProperties -> linkProperties.privateDnsServerName }
        }

    internal fun getPrivateDnsServer(context: Context): String {
        // An empty string means no private DNS name was found. "not supported" marks API levels
        // below 28.
        val privateDNS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            findPrivateDnsServerName(context) ?: ""
        } else {
            "not supported"
        }
        return privateDNS
    }

    /**
     * Check if VPN is active.
     *
     * @throws SecurityException if permission android.permission.ACCESS_NETWORK_STATE not granted
     */
    internal fun isVpnActive(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network this yields null capabilities, and the result is false.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
    }

    internal fun isUnmeteredNetwork(context: Context): Boolean {
        with(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            // Returns false when there is no active network or its capabilities are unavailable.
            return getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) ?: return false
        }
    }

    /**
     * Regular expression for IPv4 address. Will also match invalid address such as '999.999.999.999'.
     */
    private val ipv4Regex = """^(\d{1,3})\.(\d{1,3})\.(\d{1,3})\.(\d{1,3})$""".toRegex()

    data class VPNDetails(private val ip: String)

    /**
     * Return true if the host is reachable on the given port. Will return false otherwise. Connection exceptions are not propagated.
     *
     * @param timeoutMillis Connection timeout, in milliseconds
     */
    internal fun isPortReachable(host: String, port: Int = 443, timeoutMillis: Int = 1000): Boolean {
        // A fresh socket is used for each call. finally closes it whether connect succeeded or
        // failed.
        val socket = Socket()
        return try {
            // Blocks for up to timeoutMillis. On the main thread Android throws
            // NetworkOnMainThreadException, which is reported as false.
            socket.connect(InetSocketAddress(host, port), timeoutMillis)
            true
        } catch (e: Exception) {
            false
        } finally {
            socket.close()
        }
    }
}
