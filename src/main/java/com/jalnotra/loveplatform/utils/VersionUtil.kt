package com.jalnotra.loveplatform.utils

object VersionUtil {
    /**
     * Compares dotted versions part by part as numbers ("1.10.0" > "1.9"); a missing part counts
     * as 0 and only the leading digits of a part are read.
     */
    fun isExistNewVersion(serverVersion: String, installedVersion: String): Boolean {
        val server = parts(serverVersion)
        val installed = parts(installedVersion)
        for (i in 0 until maxOf(server.size, installed.size)) {
            val s = server.getOrElse(i) { 0 }
            val a = installed.getOrElse(i) { 0 }
            if (s != a) return s > a
        }
        return false
    }

    private fun parts(version: String): List<Int> =
        version.trim().trimStart('v', 'V').split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
}
