/*
 * Displays one notice passed in by the caller: the toolbar shows its title and the text view
 * renders its content as HTML. The notice travels as a Serializable extra under "arg1", which
 * start writes and extraData reads back lazily.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.model.NewsFildListEntity
import com.jalnotra.lib_service.viewmodel.SusheDefaultViewModel
import com.jalnotra.loveplatform.databinding.ActivityNoticeDetailBinding

class NoticeDetailActivity: SusheBaseActivity<ActivityNoticeDetailBinding, SusheDefaultViewModel>() {

    private val extraData: NewsFildListEntity.ListBean by lazy {
        // The read is lazy so the intent is touched only after the activity exists; the non-null
        // cast assumes the screen was opened through start, which stores the bean under this key.
        intent.getSerializableExtra("arg1") as NewsFildListEntity.ListBean
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setToolBarTitle(extraData.title.safe())
        // From API 24 the overload taking a mode flag is used; older releases only offer the
        // single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvContent.text =  Html.fromHtml(extraData.content.safe(), Html.FROM_HTML_MODE_LEGACY)
        }else {
            binding.tvContent.text =  Html.fromHtml(extraData.content.safe())
        }

    }

    companion object {

        fun start(context: Context, data: NewsFildListEntity.ListBean) {
            val intent = Intent(context, NoticeDetailActivity::class.java)
            intent.putExtra("arg1", data)
            context.startActivity(intent)
        }
    }
}
