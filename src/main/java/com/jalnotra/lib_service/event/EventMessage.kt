/*
 * Wraps an integer event code with an optional payload of any type, and groups the known event
 * codes as constants numbered 1001 to 1014.
 */
package com.jalnotra.lib_service.event

class EventMessage<T>(var code: Int, var t: T?) {
    /**
     * Builds a message that carries only a code, leaving the payload null.
     */
    constructor(code: Int) : this(code, null)

    object Code {
        const val UPDATE_DYNAMIC_LIST = 1001
        const val UPDATE_SCRIPT_LIST = 1002
        const val DELETE_DYNAMIC = 1003
        const val UPDATE_MESSAGE_UNREAD = 1004
        const val OPEN_DRAWER = 1005
        const val UPDATE_WALLET = 1006
        const val UPDATE_NICKNAME = 1007
        const val UPDATE_PROFILE = 1008
        const val UPDATE_AVATAR = 1009
        const val UNLOCK_RESOURCE = 1010
        const val UPDATE_NEXT_CHAPTER = 1011

        const val RELEASE_ALL_VIDEOS = 1012
        const val SELECTED_EPISODE_PLAYBACK = 1013
        const val JUMP_PLAYLET_ACTIVITY = 1014
    }
}
