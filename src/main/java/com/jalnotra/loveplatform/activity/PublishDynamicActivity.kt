/*
 * Lets the user write a text post with optional pictures or a video and hands it to
 * PublishViewModel.publish. The companion start functions put a title and a social-circle id into
 * the intent, and the lazy fields read them back the first time initView or publish needs them.
 * While the user types, the publish button's colours show whether there is text. Tapping it checks
 * the text and the video length, hides the keyboard and then calls the view model. When the view
 * model emits on startWalletMuLd, the screen opens WalletActivity.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.setImmersionBar
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.cyrovo.lib_core.util.KeyboardUtils
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.loveplatform.databinding.ActivityPublishDynamicBinding
import com.jalnotra.loveplatform.utils.VideoUtil
import com.jalnotra.loveplatform.viewmodel.PublishViewModel
import com.luck.picture.lib.config.PictureMimeType

class PublishDynamicActivity : SusheBaseActivity<ActivityPublishDynamicBinding, PublishViewModel>(), View.OnClickListener {

    companion object {

        /**
         * Passes an empty title and circle id 0, so initView falls back to its built-in heading.
         */
        fun start(context: Context) {
            start(context, "", 0)
        }

        fun start(context: Context, title: String, socialCircleId: Int) {
            context.startActivity(
                Intent(context, PublishDynamicActivity::class.java).apply {
                    putExtra("arg1", title)
                    putExtra("arg2", socialCircleId)
                }
            )
        }
    }

    /**
     * Lazy, so the intent is read only on first access, after the activity exists; a missing extra
     * goes through safe() before use.
     */
    private val extraTitle by lazy {
        intent.getStringExtra("arg1").safe()
    }
    private val extraSocialCircleId by lazy {
        intent.getIntExtra("arg2", 0).safe()
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setImmersionBar(binding.viewImmersion)
        // An empty title, as sent by start(context), keeps the default heading.
        if (extraTitle.isNotEmpty()) {
            binding.tvTitle.text = extraTitle
        } else {
            binding.tvTitle.text = "发布动态"
        }

        binding.let {
            it.imgBack.setOnClickListener(this)
            it.rtvPublish.setOnClickListener(this)
        }

        KeyboardUtils.showSoftInput(binding.etContent)

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This only changes colours: the button stays clickable when the box is empty, and
            // publish() does the real empty check.
            override fun afterTextChanged(s: Editable?) {
                if (null != s && s.isNotEmpty()) {
                    binding.rtvPublish.setBackgroundColor(Color.parseColor("#FFA9C4"))
                    binding.rtvPublish.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    binding.rtvPublish.setBackgroundColor(Color.parseColor("#F3F3F3"))
                    binding.rtvPublish.setTextColor(Color.parseColor("#B6B6B6"))
                }
            }
        })
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.startWalletMuLd.observe(this) {
            WalletActivity.start(this)
        }
    }

    private fun publish() {
        val content = binding.etContent.text.toString()
        if (content.isEmpty()) {
            showToast("发布内容不能为空哦~")
            return
        }

        val picPathList = mutableListOf<String>()
        var videoPath = ""

        // Items with a null localMedia are skipped. Video items set videoPath and every other item
        // goes into picPathList, so if several videos were picked only the last one is sent.
        val realPicList = binding.pictureAddView.realPicList
        for (i in realPicList.indices) {
            if (null != realPicList[i].localMedia) {
                val availablePath = realPicList[i].localMedia.availablePath
                if (PictureMimeType.isHasVideo(realPicList[i].localMedia.mimeType)) {
                    videoPath = realPicList[i].localMedia.availablePath
                } else {
                    picPathList.add(availablePath)
                }
            }
        }

        if (videoPath.isNotEmpty()) {
            val duration = VideoUtil.getLocalVideoDuration(videoPath)
            // The duration is divided by 1000 before being compared with 15, so 15000 gives 15 and
            // passes, while 16000 gives 16 and stops publishing.
            if (duration / 1000 > 15) {
                showToast("视频最多15秒，请重新选择")
                return
            }
        }

        // The keyboard is hidden only once validation has passed, so on an error toast the user
        // can keep typing.
        KeyboardUtils.hideSoftInput(binding.etContent)
        viewModel.publish(extraSocialCircleId, content, videoPath, picPathList)
    }

    override fun onClick(v: View) {
        // Taps that DoubleClickUtil reports as invalid return here, before either branch runs, so
        // a quick second tap does not call publish() again.
        if (DoubleClickUtil.getInstance().isInvalidClick) {
            return
        }

        binding.let {
            when (v) {
                it.imgBack -> {
                    finish()
                }
                it.rtvPublish -> {
                    publish()
                }
            }
        }
    }

    /**
     * Returns false so the base toolbar is not shown; this layout supplies its own back button and
     * title view.
     */
    override fun enabledVisibleToolBar(): Boolean {
        return false
    }
}
