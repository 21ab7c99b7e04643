/*
 * Draws a circular progress ring with a percentage label in its center. Colors, ring thickness and
 * text size are read from styled attributes at construction and stored in three Paint objects.
 * updateProgress stores a value and requests a redraw. onDraw then paints the background circle,
 * the foreground arc starting at the top, and the whole-number percent text, all placed around the
 * view's center.
 */
package com.cyrovo.lib_core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.sp2px

class CyroVoCircleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Read on a 0–100 scale, since onDraw maps 100 to a full 360-degree sweep; values at or below
     * 0 draw no arc.
     */
    private var progress = 0F

    //底色进度色
    private val paintBgProgress: Paint
    private val progressWidth: Float
    //前景进度色
    private val paintProgress: Paint
    //百分比文字
    private val paintText: Paint
    private val textRect = Rect()

    /**
     * Arc bounds built lazily in onDraw and kept between draws.
     */
    private var circleFrontRect: RectF? = null


    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CyroVoCircleBar)
        val bg_progress_color = typeArray.getColor(
            R.styleable.CyroVoCircleBar_cyrovo_circle_background_progress_color,
            Color.parseColor("#666666")
        )
        val fg_progress_color = typeArray.getColor(
            R.styleable.CyroVoCircleBar_cyrovo_circle_foreground_progress_color,
            Color.parseColor("#FFFFFF")
        )
        // Thickness shared by both rings; onDraw also shrinks the radius by half of it so the
        // whole stroke stays inside the view.
        progressWidth = typeArray.getDimensionPixelSize(
            R.styleable.CyroVoCircleBar_cyrovo_circle_progress_width,
            dp2px(2f)
        ).toFloat()

        val text_color = typeArray.getColor(
            R.styleable.CyroVoCircleBar_cyrovo_circle_text_color,
            Color.parseColor("#FFFFFF")
        )

        val text_size = typeArray.getDimensionPixelSize(
            R.styleable.CyroVoCircleBar_cyrovo_circle_text_size,
            sp2px(14f)
        ).toFloat()

        // Called after every attribute has been read, because the TypedArray must not be used once
        // recycled.
        typeArray.recycle()

        //底环笔画
        paintBgProgress = Paint().apply {
            color = bg_progress_color
            style = Paint.Style.STROKE
            strokeWidth = progressWidth
            isAntiAlias = true
        }

        //前景环笔画
        paintProgress = Paint().apply {
            color = fg_progress_color
            style = Paint.Style.STROKE
            strokeWidth = progressWidth
            isAntiAlias = true
            // Round caps give the open arc rounded ends; the background ring is a closed circle
            // and needs none.
            strokeCap = Paint.Cap.ROUND
        }

        paintText = Paint().apply {
            color = text_color
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            textSize = text_size
        }

    }


    override fun onDraw(canvas: Canvas) {
        // Moving the origin to the center lets every shape below be drawn around 0,0.
        canvas.translate(width / 2F, height / 2F)
        //底环
        canvas.drawCircle(
            0F,
            0F,
            width / 2F - progressWidth / 2f,
            paintBgProgress
        )
        // For width 200 and stroke 6 the radius is 97, so the stroke's outer edge reaches 100. The
        // arc starts at -90 degrees, the top, and sweeps clockwise: progress 25 gives a 90-degree
        // sweep that ends at the right.
        if (progress > 0) {
            // The arc bounds are built from the current width and rebuilt when the width changes.
            if (circleFrontRect == null || circleFrontRect!!.right != width / 2F - progressWidth / 2f) {
                circleFrontRect =
                    RectF(
                        -width / 2F + progressWidth / 2f,
                        -width / 2F + progressWidth / 2f,
                        width / 2F - progressWidth / 2f,
                        width / 2F - progressWidth / 2f
                    )
            }
            //前景
            canvas.drawArc(
                circleFrontRect!!,
                -90F,
                progress / 100 * 360,
                false,
                paintProgress
            )
        }

        val fontMetrics = paintText.fontMetrics
        val top = fontMetrics.top
        val bottom = fontMetrics.bottom
        // textRect is always centered on the origin: it is empty on the first draw and symmetric
        // afterward. Its centerY is therefore 0, and baseY = -(top + bottom) / 2 puts the text's
        // vertical middle on the center.
        val baseY = textRect.centerY() - top / 2 - bottom / 2

        textRect.set(
            (-width / 2F).toInt(),
            (-height / 2F).toInt(),
            (width / 2F).toInt(),
            (height / 2F).toInt()
        )
        // The fraction is truncated, so 99.9 shows as 99%.
        canvas.drawText("${progress.toInt()}%", textRect.centerX().toFloat(), baseY, paintText)
    }

    /**
     *  更新进度
     */
    fun updateProgress(progress: Float) {
        this.progress = progress
        // invalidate only schedules a redraw, so the new value shows on the next onDraw; it must
        // be called on the UI thread.
        invalidate()
    }
}
