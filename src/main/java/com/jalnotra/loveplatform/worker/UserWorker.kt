package com.jalnotra.loveplatform.worker

import com.cyrovo.lib_core.ext.netLaunch
import kotlinx.coroutines.MainScope

/**
 * Records a user behaviour step; fire-and-forget, the result is ignored.
 */
object UserWorker {
    private val scope = MainScope()

    fun recordUserBehavior(device: String?, androidIdMd5: String?, seq: String) {
        scope.netLaunch(
            async = { recordUserBehaviorBlock(device, androidIdMd5, seq) },
            success = NoOpStringCallback,
            fail = NoOpIntStringCallback
        )
    }
}
