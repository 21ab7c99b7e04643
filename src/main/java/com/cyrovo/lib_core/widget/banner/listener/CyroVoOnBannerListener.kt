/*
 * Called on a page click with the item and its unmirrored index.
 */
package com.cyrovo.lib_core.widget.banner.listener

fun interface CyroVoOnBannerListener<T> {
    fun onBannerClick(data: T?, position: Int)
}
