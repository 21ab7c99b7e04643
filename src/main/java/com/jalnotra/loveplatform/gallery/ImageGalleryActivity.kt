/*
 * Opens a full-screen pager of images. The start overloads put the URL list, a title and a
 * starting index into the intent as "arg1" to "arg3". initView reads these extras, shows the
 * title, fills an ImageGalleryAdapter and opens the pager at the chosen page. A "current/total"
 * counter tracks each page change. Tapping an image or the back button closes the activity.
 */
package com.jalnotra.loveplatform.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.setImmersionBar
import com.cyrovo.lib_core.log.CyroVoLogger
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.viewmodel.SusheDefaultViewModel
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.databinding.ActivityImageGalleryBinding

class ImageGalleryActivity: SusheBaseActivity<ActivityImageGalleryBinding, SusheDefaultViewModel>(),
    View.OnClickListener {

    private val TAG = javaClass.simpleName

    private var imageUrls: ArrayList<String>? = null

    companion object {

        /**
         * Wraps the single URL in a one-element list and opens it at index 0.
         */
        fun start(context: Context, url: String?, text: String?) {
            start(context, arrayListOf(url.safe()), text, 0)
        }

        fun start(context: Context, list: ArrayList<String>?, text: String?) {
            start(context, list, text, 0)
        }

        fun start(
            context: Context,
            list: ArrayList<String>?,
            text: String?,
            position: Int
        ) {
            // Throws here for a null or empty list, so the activity is never launched without
            // images.
            if (list.isNullOrEmpty()) {
                throw RuntimeException("图片不能为空")
            }
            val intent = Intent(context, ImageGalleryActivity::class.java)
            intent.putStringArrayListExtra("arg1", list)
            intent.putExtra("arg2", text.safe())
            intent.putExtra("arg3", position)
            context.startActivity(intent)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setImmersionBar(this, binding.viewImmersion)
        binding.imgBack.setOnClickListener(this)
        // 获取图片列表
        imageUrls = intent.getStringArrayListExtra("arg1")
        val title = intent.getStringExtra("arg2")
        // Falls back to 0 when the intent has no "arg3" extra.
        var clickPosition = intent.getIntExtra("arg3", 0)
        // 设置
        binding.tvText.text = title.safe()
        // With no images, the method logs the problem and returns. The title is already set, but
        // the pager gets no adapter and the counter stays blank.
        if (imageUrls.isNullOrEmpty()) {
            CyroVoLogger.e(TAG, "ImageGalleryActivity==》获取到的图片为空")
            return
        }
        // 设置页数
        binding.tvIndex.text = "${clickPosition + 1}/${imageUrls!!.size}"
        // 添加数据
        val adapter = ImageGalleryAdapter()
        adapter.pushData(imageUrls!!.toMutableList())
        // Any image tap closes the gallery; the URL and position passed in are not used.
        adapter.setCallback(object : ImageGalleryClickListener{
            override fun onItemClick(url: String, position: Int) {
                finish()
            }
        })
        // The adapter must be attached before currentItem is set, because the pager ignores a
        // current item while it has no adapter. For example, clickPosition 2 with 5 images opens
        // the third page and shows "3/5".
        binding.viewpager.adapter = adapter
        // 设置点击的页数
        binding.viewpager.currentItem = clickPosition
        // 监听页数变化
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Returns without touching the binding if isViewDestroyed reports true.
                if (isViewDestroyed()) {
                    return
                }
                // Pager positions start at 0, hence the +1: page 0 of 4 images shows "1/4".
                binding.tvIndex.text = "${position + 1}/${imageUrls!!.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * Only the back image's id is handled; clicks from any other view do nothing.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.img_back -> finish()
        }
    }

    override fun enabledVisibleToolBar(): Boolean = false
}
