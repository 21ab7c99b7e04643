/*
 * Plays video on StandardGSYVideoPlayer with its own layout, routing every visibility change made
 * through setViewShowState. Only the thumbnail layout follows the requested visibility; every
 * other view passed in is forced to GONE.
 */
package com.jalnotra.loveplatform.widgets.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.jalnotra.loveplatform.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * A bare video (login background, recommend preview): only the cover shows, never the controls.
 */
class DefaultVideo : StandardGSYVideoPlayer {

    /**
     * Each constructor forwards unchanged to the matching superclass constructor.
     */
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun getLayoutId() = R.layout.video_default_layout

    override fun setViewShowState(view: View?, visibility: Int) {
        super.setViewShowState(view, if (view == mThumbImageViewLayout) visibility else View.GONE)
    }
}
