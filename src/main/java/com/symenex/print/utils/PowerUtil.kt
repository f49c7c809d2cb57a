package com.symenex.print.utils

import android.content.Context
import android.os.PowerManager

/**
 * Keeps the CPU awake while a print job is sent, so the screen turning off does not stop it.
 */
object PowerUtil {
    private var wakeLock: PowerManager.WakeLock? = null

    @Synchronized
    fun startPowerManager(context: Context) {
        if (wakeLock?.isHeld == true) return
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "gprinter:print").apply {
            setReferenceCounted(false)
            acquire(10 * 60 * 1000L)
        }
    }

    @Synchronized
    fun stopPowerManager() {
        wakeLock?.let {
            if (it.isHeld) it.release()
        }
        wakeLock = null
    }
}
