/*
 * Holds one user's profile: the editable profile fields are vars, while id, token, uniqueId and
 * register are fixed once built.
 */
package com.jalnotra.lib_service.model

data class UserModel(
    var address: String,
    var avatar: String,
    var birthday: String,
    val id: Int,
    var mobile: String,
    var nickname: String,
    var personalSign: String,
    var sex: Int,
    val token: String,
    val uniqueId: String,
    val register:Int
)
