/*
 * Callback for an Option being clicked, plus a back-press event.
 */
package com.jalnotra.loveplatform.listener

import com.jalnotra.lib_service.model.Option

interface StoryTextListener {
    fun onItemClick(item: Option)

    fun onBackPress()
}
