/*
 * Banner side of the lifecycle forwarding: start, stop and destroy of an owner.
 */
package com.cyrovo.lib_core.widget.banner.listener

import androidx.lifecycle.LifecycleOwner

interface CyroVoBannerLifecycleObserver {
    fun onStart(owner: LifecycleOwner)
    fun onStop(owner: LifecycleOwner)
    fun onDestroy(owner: LifecycleOwner)
}
