/*
 * Pairs a content string with its support count; Serializable with no declared serialVersionUID.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class SocialCircleContent(
    val content: String,
    val supportNum:Int
):Serializable
