/*
 * Lays out a grid of picked media plus an "add" tile, sizing every cell to a square of one third
 * of the screen width minus margins. An item whose addPictureItem equals "add_picture" shows the
 * add icon with the close and video markers hidden. Any other item shows its LocalMedia thumbnail
 * and the close icon, and the video marker appears only for video mime types. Taps on the image,
 * close and video views go through the child click listener.
 */
package com.jalnotra.loveplatform.adapter

import android.net.Uri
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.util.ScreenUtils
import com.jalnotra.lib_service.model.PictureSelectBean
import com.jalnotra.loveplatform.R
import com.luck.picture.lib.config.PictureMimeType

class PictureAddAdapter : BaseQuickAdapter<PictureSelectBean, BaseViewHolder>(R.layout.item_addpic_view) {


    override fun convert(holder: BaseViewHolder, item: PictureSelectBean) {
        val layoutParams = holder.itemView.layoutParams
        // For example, on a 1080px-wide screen where 30dp is 90px and 14dp is 42px, the cell is
        // (1080 - 90 - 42) / 3 = 316px on each side.
        val realWidth = (ScreenUtils.getScreenWidth(context) - 30f.dp2px() - 14f.dp2px()) / 3f
        layoutParams.height = realWidth.toInt()
        layoutParams.width = realWidth.toInt()
        holder.itemView.layoutParams = layoutParams
        // With the literal on the left, a null addPictureItem does not match and falls to the
        // media branch.
        if ("add_picture" == item.addPictureItem) {
            holder.setImageResource(R.id.shape_image, R.mipmap.icon_add)

            holder.setGone(R.id.iv_close, true)
            holder.setGone(R.id.ivVideo, true)
            holder.setGone(R.id.iv_close, true)
        } else {
            // Recycled cells may have been the add tile, so the image and close views are shown
            // again here.
            holder.setGone(R.id.shape_image, false)
            holder.setGone(R.id.iv_close, false)
            if (item.localMedia == null) return
            if (PictureMimeType.isHasVideo(item.localMedia.mimeType)) {
                holder.setGone(R.id.ivVideo, false)
            }else{
                holder.setGone(R.id.ivVideo, true)
            }
            val availablePath = item.localMedia.availablePath
            // A content-scheme path that has not been cut or compressed is parsed into a Uri for
            // Coil. Otherwise the path string is passed as it is.
            val path: Any = if (PictureMimeType.isContent(availablePath) && !item.localMedia.isCut && !item.localMedia.isCompressed) {
                Uri.parse(availablePath)
            } else {
                availablePath
            }
            holder.getView<ImageView>(R.id.shape_image).load(path)
        }

    }

    init {
        addChildClickViewIds(R.id.shape_image,R.id.iv_close,R.id.ivVideo)
    }

}
