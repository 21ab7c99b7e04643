/*
 * This file runs a story share in two requests around the Umeng share board. It shows a loading
 * dialog and fetches the share content. On either outcome it hides the dialog: a failure shows a
 * toast, and a success fills a UMWeb link from the title, content and url fields. The board offers
 * WeChat and QQ only. When a share returns a result, a second request reports it to the server.
 * That request's outcome is ignored, so it never affects the screen.
 */
package com.jalnotra.lib_service.share

import androidx.lifecycle.lifecycleScope
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.net.AppRepository
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

/**
 * The object keeps no state; each call owns its own request and listener.
 */
object ShareUtil {

    /**
     * Fetches the story's share content, opens the share board with it and tells the server once
     * a share went through.
     */
    fun share(activity: BaseActivity<*, *>, action: ShareAction, storyId: Int) {
        // The request is launched in the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        activity.lifecycleScope.netLaunch(
            before = { activity.showLoadingDialog() },
            async = { AppRepository.homeShare(storyId) },
            success = { data, _ ->
                activity.hideLoadingDialog()
                val web = UMWeb(data?.url.safe())
                web.title = data?.title.safe()
                web.description = data?.content.safe()
                action.withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                    .setCallback(object : UMShareListener {
                        // Nothing happens when the board starts a share.
                        override fun onStart(platform: SHARE_MEDIA) {}

                        // Each result triggers its own report. Two results for one board would
                        // send two reports.
                        override fun onResult(platform: SHARE_MEDIA) {
                            // Fire-and-forget: both the success callback and the fail callback are
                            // empty.
                            activity.lifecycleScope.netLaunch(
                                async = { AppRepository.shareSuccess(storyId) },
                                success = { _, _ -> },
                                fail = { _, _ -> })
                        }

                        // Shows the platform's error message as a toast.
                        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                            showToast(t.message)
                        }

                        // A cancelled share is neither reported nor shown.
                        override fun onCancel(platform: SHARE_MEDIA) {}
                    })
                    .open()
            },
            fail = { _, msg ->
                activity.hideLoadingDialog()
                showToast(msg)
            })
    }
}
