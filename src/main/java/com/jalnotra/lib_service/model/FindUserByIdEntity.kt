/*
 * User profile in which every text field is nullable and counters are integers.
 */
package com.jalnotra.lib_service.model

data class FindUserByIdEntity(
    var address: String?,
    var avatar: String?,
    var birthday: String?,
    val id: Int,
    val mobile: String?,
    var nickname: String?,
    var personalSign: String?,
    var sex: Int,
    val uniqueId: String?,
    val coin: Int,val supportNum:Int,var fans:Int,var followers:Int
)
