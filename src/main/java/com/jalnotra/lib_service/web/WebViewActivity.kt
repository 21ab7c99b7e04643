/*
 * Opens a URL in a full-screen activity: start stores it in the intent under the key url, and
 * initView reads it back and loads it into the webContent view.
 */
package com.jalnotra.lib_service.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.databinding.ActivityWebViewBinding
import com.jalnotra.lib_service.viewmodel.CommonWebViewModel

class WebViewActivity : SusheBaseActivity<ActivityWebViewBinding, CommonWebViewModel>() {


    companion object {
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
            })
        }
    }

    /**
     * By lazy, the intent is read only when initView first uses this value.
     */
    private val extraUrl by lazy { intent.getStringExtra("url").safe() }
    private var url: String = ""

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        url = extraUrl
        binding.webContent.loadUrl(url)
    }
}
