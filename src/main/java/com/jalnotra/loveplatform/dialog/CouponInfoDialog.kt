/*
 * A popup that shows a coupon's image, title and description. The image loads asynchronously
 * through Coil, while the text is set at once in init. The close icon and the OK button both just
 * dismiss it.
 */
package com.jalnotra.loveplatform.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.Coil
import coil.request.ImageRequest
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundTextView
import com.jalnotra.loveplatform.R
import razerdp.basepopup.BasePopupWindow

class CouponInfoDialog(
    private val context :Context,
    private val title: String,//礼券名称
    private val content: String? ,//描述
    private val imgUrl : String?
) : BasePopupWindow(context),View.OnClickListener{

    init {
        setContentView(R.layout.dialog_coupon_info)

        findViewById<AppCompatImageView>(R.id.img_close).setOnClickListener(this)
        findViewById<CyroVoRoundTextView>(R.id.rtv_ok).setOnClickListener(this)

        val ivGif: ImageView = findViewById<AppCompatImageView>(R.id.iv_gif)
        // The load is enqueued without waiting, and Coil puts the image into ivGif when it
        // arrives.
        Coil.imageLoader(ivGif.context).enqueue(
            ImageRequest.Builder(ivGif.context).data(imgUrl.safe()).target(ivGif).build()
        )
        findViewById<AppCompatTextView>(R.id.tv_title).text = title.safe()
        findViewById<AppCompatTextView>(R.id.tv_content).text = content.safe()

    }

    /**
     * Any other clicked view id is ignored.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.img_close->dismiss()
            R.id.rtv_ok->dismiss()
            else->{}
        }
    }
}
