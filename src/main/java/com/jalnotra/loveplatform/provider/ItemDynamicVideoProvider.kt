/*
 * Binds a video post row, taking the first entry of imgUrls as the video address. With no cached
 * file, the video is downloaded on a background coroutine, the File is stored on the item, and a
 * frame one second in is drawn as the cover on the main thread. Later binds reuse that file. The
 * view's tag ties the row to its item, and tapping play opens the player with the remote URL.
 */
package com.jalnotra.loveplatform.provider

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.request.videoFrameMillis
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.application.Core
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.download.CyroVoDownloader
import com.jalnotra.lib_service.model.AllCircleTopicList
import com.jalnotra.lib_service.util.LocalPather
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.gallery.VideoGalleryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ItemDynamicVideoProvider(internal val activity: BaseActivity<*, *>) :
    BaseDynamicProvider(activity) {

    override val itemViewType: Int = 3

    override val layoutId: Int = R.layout.item_dynamic_video

    override fun convert(helper: BaseViewHolder, item: AllCircleTopicList) {
        super.convert(helper, item)
        val imgVideo = helper.getView<ShapeableImageView>(R.id.img_video_bg)
        val clPlay = helper.getView<ConstraintLayout>(R.id.cl_play)
        // Set before any download starts, so the success handler can tell whether this row still
        // shows the same item.
        imgVideo.tag = item
        val url = item.imgUrls!![0].safe()
        if (item.videoFile == null) {
            // Download the video once so a frame of it can be shown as the cover
            activity.lifecycleScope.launch(Dispatchers.Default) {
                // The current time in milliseconds is the file name, so each download gets its own
                // name.
                CyroVoDownloader.file(url, System.currentTimeMillis().toString(),
                    LocalPather.getAppPathOrMk(Core.context, "/app_download"),
                    callback = object : CyroVoDownloader.DownLoadCallback {

                        override fun onProgress(currentSize: Long, totalSize: Long) {

                        }

                        override fun onSuccess(file: File?) {
                            // Stored on the item even if the row has moved on, so the next bind of
                            // this item takes the else branch.
                            item.videoFile = file
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                // This is an identity check. If the row was rebound from item A to
                                // item B while A downloaded, the tag is B and A's frame is
                                // skipped.
                                if (imgVideo.tag !== item) return@launch
                                imgVideo.load(file) {
                                    videoFrameMillis(1000L)
                                }
                            }
                        }

                        override fun onError(message: String?) {

                        }
                    })
            }
        } else {
            imgVideo.load(item.videoFile) {
                videoFrameMillis(1000L)
            }
        }

        clPlay.setOnClickListener {
            VideoGalleryActivity.start(context, url)
        }
    }
}
