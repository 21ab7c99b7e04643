package com.jalnotra.lib_service

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds (server answers arrive from other threads), or fails after [seconds]. */
fun awaitUntil(seconds: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}
