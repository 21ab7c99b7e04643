/*
 * Singleton emulator check. readSysProperty reads the ro.kernel.qemu system property by
 * reflection, lowercases the Build hardware, fingerprint and model strings, and matches them
 * against fixed markers. Any single match returns true. The light sensor check is only reported
 * through the callback and does not change the result.
 */
package com.jalnotra.loveplatform.utils.checkemulator

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build

/**
 * Tells an emulator from a device by its system properties.
 */
class EmulatorCheckUtil private constructor() {

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EmulatorCheckUtil() }

        fun getSingleInstance(): EmulatorCheckUtil = instance
    }

    /**
     * Hands a summary of what was read to [callback] and returns true for an emulator.
     */
    fun readSysProperty(context: Context, callback: ((String?) -> Unit)? = null): Boolean {
        val qemu = property("ro.kernel.qemu")
        val hardware = Build.HARDWARE.lowercase()
        val fingerprint = Build.FINGERPRINT.lowercase()
        val model = Build.MODEL.lowercase()
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val hasLight = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT) != null
        callback?.invoke("qemu=$qemu, hardware=$hardware, fingerprint=$fingerprint, model=$model, lightSensor=$hasLight")
        // Example: hardware "ranchu" alone returns true even when qemu is null and the fingerprint
        // and model match nothing.
        return qemu == "1" ||
            listOf("goldfish", "ranchu", "vbox86").any { hardware.contains(it) } ||
            fingerprint.startsWith("generic") ||
            listOf("google_sdk", "emulator", "android sdk built for").any { model.contains(it) }
    }

    /**
     * SystemProperties is reached by reflection, so any failure becomes null, which never equals
     * "1".
     */
    private fun property(key: String): String? = runCatching {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as? String
    }.getOrNull()
}
