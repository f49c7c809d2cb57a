package com.symenex.data.util

import android.content.Context
import android.net.ConnectivityManager

object NetUtil {
    /**
     * Whether the device has a connected network.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
