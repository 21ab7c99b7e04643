package com.jalnotra.lib_service.model

data class UserChapterFinishe(
    val branchContent: String,
    val isPayBranch: Boolean
)
