/*
 * Bridges androidx's DefaultLifecycleObserver to the library's CyroVoBannerLifecycleObserver;
 * create, resume and pause events are not forwarded.
 */
package com.cyrovo.lib_core.widget.banner.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cyrovo.lib_core.widget.banner.listener.CyroVoBannerLifecycleObserver

/**
 * Forwards start/stop/destroy of [owner] to the banner; removes itself on destroy.
 */
class BannerLifecycleObserverAdapter(
    private val owner: LifecycleOwner,
    private val observer: CyroVoBannerLifecycleObserver
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = observer.onStart(owner)

    override fun onStop(owner: LifecycleOwner) = observer.onStop(owner)

    override fun onDestroy(owner: LifecycleOwner) {
        observer.onDestroy(owner)
        // Removal comes after forwarding, so the banner still gets destroy and then receives no
        // later events.
        this.owner.lifecycle.removeObserver(this)
    }
}
