package com.symenex.print.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

/**
 * The Wi-Fi connection of this device: whether it is on, and its address, gateway and netmask in
 * dotted form.
 */
@Suppress("DEPRECATION")
object NetworkUtils {

    fun isWifi(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    private fun dhcp(context: Context) =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).dhcpInfo

    fun getWifiIp(context: Context): String {
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return intToIp(manager.connectionInfo.ipAddress)
    }

    fun getWifiGateway(context: Context): String = intToIp(dhcp(context).gateway)

    fun getWifiNetmask(context: Context): String = intToIp(dhcp(context).netmask)

    /**
     * The int form keeps the first byte lowest: 0x0101A8C0 is 192.168.1.1.
     */
    private fun intToIp(ip: Int): String =
        "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"
}
