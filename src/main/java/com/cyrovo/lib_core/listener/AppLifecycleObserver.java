/*
 * Told true on entering foreground, false on going to background.
 */
package com.cyrovo.lib_core.listener;

/**
 * 应用生命周期监听
 */
public interface AppLifecycleObserver {
    void notifyAppStateChanged(boolean foreground);
}
