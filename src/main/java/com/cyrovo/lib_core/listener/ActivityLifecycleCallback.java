/*
 * Marks listeners that receive every activity callback forwarded by
 * ActivityLifecycleCallbacksImpl.
 */
package com.cyrovo.lib_core.listener;

import android.app.Application;

public interface ActivityLifecycleCallback extends Application.ActivityLifecycleCallbacks {
}
