/*
 * Describes one gift by image, name, count, prop config id and story id.
 */
package com.jalnotra.lib_service.model

data class Gift(
    val imgUrl: String,
    val name: String,
    val num: Int,
    val propConfigId: Int,
    val storyId: Int
)
