/*
 * Holds the signed-in user's profile as a single in-memory UserModel. The model is loaded once
 * from DataStoreUtil under the key user_info when the singleton is first created, and written back
 * under that key on every change. Getters read only the in-memory copy. Update methods change that
 * copy and then persist the whole model, and clearUser empties both.
 */
package com.jalnotra.lib_service.user

import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.util.DataStoreUtil
import com.jalnotra.lib_service.model.UserModel

class User private constructor() {

    /**
     * Read at construction, so the first access to instance triggers the stored read.
     */
    private var userModel: UserModel? =
        DataStoreUtil.readModelBlock("user_info", UserModel::class.java)

    fun updateUser(userModel: UserModel) {
        this.userModel = userModel
        DataStoreUtil.writeModelBlock("user_info", userModel)
    }

    fun clearUser() {
        userModel = null
        DataStoreUtil.writeModelBlock<UserModel?>("user_info", null)
    }

    fun userModel(): UserModel? {
        return userModel
    }

    fun userId(): Int = userModel?.id.safe()

    fun uniqueId(): String? = userModel?.uniqueId.safe()

    /**
     * Returns null when no user is held; otherwise joins id and token with an underscore, e.g. id
     * 42 and token abc give 42_abc.
     */
    fun authorization(): String? {
        return userModel?.let { userModel ->
            val id = userModel.id.safe()
            val token = this.userModel?.token.safe()
            "${id}_${token}"
        }
    }


    fun avatar() :String {
        return userModel?.avatar.safe()
    }

    fun nickname(): String {
        return userModel?.nickname.safe()
    }

    fun personalSign(): String {
        return userModel?.personalSign.safe()
    }

    /**
     * Edits the held model in place and rewrites it whole; with no user held the call does nothing
     * and nothing is stored.
     */
    fun updateAvatar(avatar: String) {
        (userModel)?.let {
            it.avatar = avatar
            DataStoreUtil.writeModelBlock("user_info", it)
        }
    }

    fun updateNickname(nickname: String) {
        (userModel)?.let {
            it.nickname = nickname
            DataStoreUtil.writeModelBlock("user_info", it)
        }
    }

    fun updateSex(sex: Int) {
        (userModel)?.let {
            it.sex = sex
            DataStoreUtil.writeModelBlock("user_info", it)
        }
    }

    fun updateBirthday(birthday: String) {
        (userModel)?.let {
            it.birthday = birthday
            DataStoreUtil.writeModelBlock("user_info", it)
        }
    }

    fun updateAddress(address: String) {
        (userModel)?.let {
            it.address = address
            DataStoreUtil.writeModelBlock("user_info", it)
        }
    }

    fun updatePersonalSign(personalSign: String) {
        (userModel)?.let {
            it.personalSign = personalSign
            DataStoreUtil.writeModelBlock("user_info", it)
        }
    }

    companion object {
        @JvmName("sharedInstance")
        fun getInstance(): User = instance

        /**
         * Created on first access under a lock, so concurrent first calls share one User.
         */
        val instance: User by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            User()
        }
    }

}
