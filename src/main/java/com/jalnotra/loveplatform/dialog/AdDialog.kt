/*
 * A popup that shows a carousel of PopModel images with a dot indicator and a close button. The
 * carousel stays empty until pushData is called with a list.
 */
package com.jalnotra.loveplatform.dialog

import androidx.appcompat.widget.AppCompatImageView
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.widget.banner.CyroVoBanner
import com.cyrovo.lib_core.widget.banner.listener.CyroVoOnBannerListener
import com.cyrovo.lib_core.widget.dot.CyroVoDotView
import com.jalnotra.lib_service.model.PopModel
import com.jalnotra.lib_service.web.WebViewActivity
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.BannerImageAdapter
import razerdp.basepopup.BasePopupWindow

class AdDialog(val activity: BaseActivity<*,*>) : BasePopupWindow(activity){

    private var banner :CyroVoBanner<String,BannerImageAdapter>?=null
    private var dotView:CyroVoDotView?=null

    init {
        setContentView(R.layout.dialog_ad)

        banner = findViewById<CyroVoBanner<String,BannerImageAdapter>>(R.id.banner)
        dotView = findViewById<CyroVoDotView>(R.id.dot_view)
        findViewById<AppCompatImageView>(R.id.img_close).setOnClickListener { dismiss() }
    }

    fun pushData(list : List<PopModel>){
        // The indicator gets one dot for each entry in the list.
        banner?.bindingIndicator(dotView, list.size)

        // The adapter's items are built from the same list by map, so each banner position matches
        // the PopModel at that index.
        banner?.setAdapter(BannerImageAdapter(list.map { it.image.safe() }).apply {
            setOnBannerListener(object : CyroVoOnBannerListener<String>{
                override fun onBannerClick(item: String?, holderPosition: Int) {
                    // A null or empty relationUrl leaves a click with no effect.
                    list[holderPosition].relationUrl?.let { if (it.isNotEmpty()) WebViewActivity.start(activity, it) }
                }
            })
        })
    }
}
