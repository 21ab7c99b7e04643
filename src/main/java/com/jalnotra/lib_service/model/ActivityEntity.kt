/*
 * Holds an activity link, a login-jump flag and a state code.
 */
package com.jalnotra.lib_service.model

data class ActivityEntity(
    val href: String,
    val isLoginJump: Int,
    val state: Int
)
