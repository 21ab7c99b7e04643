/*
 * A finished branch's content and pay flag, Serializable for Java serialization.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class UserChapterFinishe(
    val branchContent: String,
    val isPayBranch: Boolean
) : Serializable
