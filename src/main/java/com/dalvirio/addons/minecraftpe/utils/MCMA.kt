package com.dalvirio.addons.minecraftpe.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Gives the device id (ANDROID_ID) through the companion's shared instance.
 */
class MCMA(context: Context) {
    @SuppressLint("HardwareIds")
    val deviceId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    companion object {
        @JvmStatic
        lateinit var instance: MCMA
    }
}
