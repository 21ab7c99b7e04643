/*
 * A RecyclerView grid that lets the user pick, preview and remove images or videos through
 * PictureSelector. The adapter's list holds the picked items plus, while below the limit, a
 * trailing placeholder bean tagged "add_picture". realPicList filters that placeholder out and is
 * the view of the selection for callers. Styled attributes set the limit, column count and spacing
 * in init before initRecyclerView runs, so the layout manager and decoration see those values;
 * clicks are then routed by child view id to the gallery, preview or removal.
 */
package com.jalnotra.loveplatform.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.toArrayList
import com.cyrovo.lib_core.pictureSelect.CoilEngine
import com.cyrovo.lib_core.pictureSelect.ImageFileCompressEngine
import com.cyrovo.lib_core.pictureSelect.MeSandboxFileEngine
import com.cyrovo.lib_core.util.KeyboardUtils
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.jalnotra.lib_service.model.PictureSelectBean
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.PictureAddAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PictureAddView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Created lazily, on its first use inside initRecyclerView.
     */
    private val adapter by lazy {
        PictureAddAdapter()
    }

    private var maxCount = 0
    private var spanCount = 0
    private var spanPadding = 0f

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.pictureAddView, defStyleAttr, 0
        ).run {
            // Defaults when the attributes are absent are 9 items, 3 columns and 7 for spacing,
            // which dp2px converts to pixels.
            maxCount = getInt(R.styleable.pictureAddView_pic_max_count, 9)
            spanCount = getInt(R.styleable.pictureAddView_pic_span_count, 3)
            spanPadding = getFloat(R.styleable.pictureAddView_pic_span_padding, 7f)
            recycle()
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        setHasFixedSize(true)
        // Replaces any layout params from inflation: full parent width, height wrapping the rows.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutManager = CyroVoGridLayoutManager(context, spanCount)
        addItemDecoration(CyroVoSpaceDecoration(spanPadding.dp2px()).apply {
            setPaddingEdgeSide(false)
        })
        setAdapter(adapter)
        // The "add_picture" item is the placeholder cell that opens the gallery
        adapter.addData(PictureSelectBean(null, "add_picture"))
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // Hides the soft keyboard before any gallery, preview or removal action.
            KeyboardUtils.hideSoftInput(view)
            when (view.id) {
                R.id.shape_image -> {
                    add(item)
                }

                R.id.iv_close -> {
                    // A full list has no placeholder, because onResult dropped it, so removal must
                    // re-append it. For example, with max 9 and 9 picks, removing one leaves 8
                    // picks plus the add cell. Below the limit, the placeholder is already last.
                    if (realPicList.size == maxCount) {
                        adapter.removeAt(position)
                        adapter.addData(PictureSelectBean(null, "add_picture"))
                    } else {
                        adapter.removeAt(position)
                    }
                }

                // Previews only the tapped item's media, starting at index 0 of a one-item list;
                // items without localMedia do nothing.
                R.id.ivVideo -> {
                    if (item.localMedia != null) {
                        PictureSelector.create(context)
                            .openPreview()
                            .setImageEngine(CoilEngine())
                            .setExternalPreviewEventListener(object :
                                OnExternalPreviewEventListener {
                                override fun onPreviewDelete(position: Int) {
                                }

                                override fun onLongPressDownload(
                                    context: Context?,
                                    media: LocalMedia?
                                ): Boolean {
                                    return false
                                }

                            })
                            .startActivityPreview(0, true, arrayListOf(item.localMedia))
                    }

                }
            }
        }
    }


    /**
     * 点击图片的处理
     */
    private fun add(item: PictureSelectBean) {
        // Placeholder taps open the gallery; other taps preview all real items, starting at the
        // tapped item's index in realPicList, with coerceAtLeast(0) turning a -1 from a missing
        // item into 0.
        if ("add_picture" == item.addPictureItem) {
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(CoilEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxCount)
                .setSelectedData(realPicList.map { it.localMedia } as MutableList<LocalMedia>)
                .setCompressEngine(ImageFileCompressEngine())
                .setSandboxFileEngine(MeSandboxFileEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Rebuilds the list as the returned media, each with an empty tag,
                        // followed by a fresh placeholder.
                        adapter.setList(result.map { PictureSelectBean(it, "") } + PictureSelectBean(null, "add_picture"))
                        // With max 9 and 9 results, the data holds 10 beans, so the last one, the
                        // placeholder, is removed and no add cell shows.
                        if (realPicList.size >= maxCount) {
                            adapter.removeAt(adapter.data.size - 1)
                        }
                    }

                    override fun onCancel() {
                    }

                })
        } else {
            //预览
            PictureSelector.create(context)
                .openPreview()
                .setImageEngine(CoilEngine())
                .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                    override fun onPreviewDelete(position: Int) {
                    }

                    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                        return false
                    }

                })
                .startActivityPreview(
                    realPicList.indexOf(item).coerceAtLeast(0),
                    true,
                    realPicList.map { it.localMedia }.toArrayList()
                )
        }
    }

    /**
     * Recomputed from the adapter data on every read; it is empty when only the placeholder
     * remains.
     */
    val realPicList: List<PictureSelectBean>
        get() {
            return adapter.data.filter {
                it.addPictureItem != "add_picture"
            }
        }

}
