/*
 * A StandardGSYVideoPlayer that only swaps in the cover layout; all playback and control behaviour
 * comes from the superclass.
 */
package com.jalnotra.loveplatform.widgets.video

import android.content.Context
import android.util.AttributeSet
import com.jalnotra.loveplatform.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The standard player on the cover layout (side-story and gallery videos).
 */
class SampleCoverVideo : StandardGSYVideoPlayer {

    /**
     * Each constructor forwards unchanged to the matching superclass constructor.
     */
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun getLayoutId() = R.layout.video_layout_cover
}
