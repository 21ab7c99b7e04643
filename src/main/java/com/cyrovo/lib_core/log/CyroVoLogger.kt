/*
 * Forwards to android.util.Log; a null message is logged as the text "null".
 */
package com.cyrovo.lib_core.log

import android.util.Log

object CyroVoLogger {
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    fun i(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
