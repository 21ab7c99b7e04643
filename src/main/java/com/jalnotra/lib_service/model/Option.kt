/*
 * Describes one option's text, node id, price, story id, type and integer paid flag; Serializable
 * allows Java serialization.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class Option(
    val content: String,
    val optionNodeId: Int,
    val price: Int,
    val storyId: Int,
    val type: Int,
    val isPayed: Int
): Serializable
