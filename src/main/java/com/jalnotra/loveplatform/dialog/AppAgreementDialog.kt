/*
 * A popup that slides up from the bottom with the user-agreement text. Two inline links open the
 * agreement and privacy pages in WebViewActivity. The two buttons only forward to callback, and
 * the popup never dismisses itself, so the caller decides what agreeing or finishing does.
 */
package com.jalnotra.loveplatform.dialog

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cyrovo.lib_core.util.SpanUtils
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundTextView
import com.jalnotra.lib_service.web.WebViewActivity
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.listener.AppAgreementCallback
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class AppAgreementDialog(context: Context) : BasePopupWindow(context) , View.OnClickListener {

    init {
        setContentView(R.layout.dialog_cyrovo_agreement)
        val tvContent = findViewById<AppCompatTextView>(R.id.tv_content)
        val rtvOk = findViewById<CyroVoRoundTextView>(R.id.rtv_ok)
        val tvFinish = findViewById<AppCompatTextView>(R.id.tv_finish)

        // With outside taps and Back both disabled, the buttons are the only way out.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        rtvOk.setOnClickListener(this)
        tvFinish.setOnClickListener(this)


        // Each setClickSpan styles and links the text appended just before it.
        SpanUtils.with(tvContent)
            .append("请确保你已满18岁并认真阅读")
            .append("《用户协议》")
            .setClickSpan(object : ClickableSpan() {
                // Draws the link in the tab indicator color with no underline, instead of the
                // default link look.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.tab_indicator_color)
                    ds.isUnderlineText = false //是否添加下划线
                }
                override fun onClick(widget: View) {
                    WebViewActivity.start(context,"https://web.appsite.example/protocol/agreement.html")
                }
            })
            .append("和")
            .append("《隐私协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.tab_indicator_color)
                    ds.isUnderlineText = false //是否添加下划线
                }
                override fun onClick(widget: View) {
                    WebViewActivity.start(context,"https://web.appsite.example/protocol/policy.html")
                }
            })
            .append("，点击同意表示你已阅读并同意全部条款。为保障你的账号安全及内容存储、请授权我们使用设备信息、存储权限。设备信息仅用于生成设备号。")
            .create()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    /**
     * Slides the popup back down toward the bottom edge when it is dismissed.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toShow()
    }

    /**
     * If no callback is set, both buttons do nothing.
     */
    var callback : AppAgreementCallback?=null

    override fun onClick(v: View) {
        when(v.id){
            R.id.rtv_ok->{
                callback?.onAgree()
            }
            R.id.tv_finish->{
                callback?.onFinish()
            }
        }
    }
}
