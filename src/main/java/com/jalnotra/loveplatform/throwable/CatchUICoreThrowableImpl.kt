/*
 * Forwards each throwable passed to this UI-core listener to Umeng's error reporting, using the
 * shared Core application context.
 */
package com.jalnotra.loveplatform.throwable

import com.cyrovo.lib_core.application.Core
import com.cyrovo.lib_core.listener.UICoreThrowableListener
import com.umeng.analytics.MobclickAgent

class CatchUICoreThrowableImpl : UICoreThrowableListener {
    override fun catchThrowable(throwable: Throwable) {
        MobclickAgent.reportError(Core.context, throwable)
    }
}
