package com.jalnotra.lib_push.constant

/**
 * Push credentials per phone vendor; each vendor's pair is meant to be used together.
 */
object PushConstant {
    //推送-魅族厂商推送appId
    const val MEIZU_PUSH_APP_ID = ""

    //推送-魅族厂商推送appKey
    const val MEIZU_PUSH_APP_KEY = ""

    //推送-OPPO厂商推送app Key
    const val OPPO_PUSH_APP_KEY = ""

    //推送-OPPO厂商推送app secret
    const val OPPO_PUSH_APP_SECRET = ""

    //推送-小米厂商推送app Key
    const val MI_PUSH_APP_KEY = ""

    //推送-小米厂商推送app Id
    const val MI_PUSH_APP_ID = ""

    //推送-VIVO厂商推送app Id
    const val VIVO_PUSH_APP_ID = ""

    //推送-VIVO厂商推送api Key
    const val VIVO_PUSH_API_KEY = ""

}
