package com.cyrovo.lib_core.util;

import android.os.SystemClock;

/**
 * Filters repeated clicks: a click within {@link #INTERVAL} ms of the last accepted one is invalid.
 */
public class DoubleClickUtil {
    private static final long INTERVAL = 500;
    public static final DoubleClickUtil instance = new DoubleClickUtil();
    private long lastClickTime = -INTERVAL;

    public static DoubleClickUtil getInstance() {
        return instance;
    }

    public synchronized boolean isInvalidClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
