/*
 * Draws a horizontal progress line with one round node per title and a highlighted stretch up to
 * the furthest reached node. Each node is filled if its index is reached and has its title
 * underneath, and a rounded box sits above each node that has a gift state. show replaces the
 * titles and reached indices and then hands off to refreshGiftImg, which replaces the gift states,
 * recomputes the node x positions and invalidates. onSizeChanged also recomputes, because the
 * positions depend on the width. onDraw reads only xList, titles, done and gifts, and draws
 * nothing while xList is empty.
 */
package com.jalnotra.loveplatform.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.cyrovo.lib_core.ext.dp2px

/**
 * Activity progress: a line with one node per target, reached nodes filled, the target under each
 * node and, above a node with a gift, a box coloured by the gift's state (2 claimable, 3 claimed).
 */
class PointProcessBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The x centre of every node, filled on layout; taps are matched against it. */
    val xList = mutableListOf<Int>()
    /**
     * Node radius in pixels; computeX also keeps a margin of twice this value at each end of the
     * line.
     */
    val radius: Int = 7f.dp2px()

    private val titles = mutableListOf<String>()
    /**
     * Indices of reached nodes. Each member fills its own node, and the largest member decides how
     * far the highlighted line runs.
     */
    private val done = mutableSetOf<Int>()
    /**
     * Maps a node index to its gift state; nodes with no entry get no box.
     */
    private val gifts = mutableMapOf<Int, Int>()
    private val giftSize = 18f.dp2px()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 11f.dp2px().toFloat()
        textAlign = Paint.Align.CENTER
        color = Color.parseColor("#999999")
    }
    private val rect = RectF()

    fun show(titles: List<String>, done: Set<Int>, gifts: Map<Int, Int>) {
        this.titles.clear()
        this.titles.addAll(titles)
        this.done.clear()
        this.done.addAll(done)
        refreshGiftImg(gifts)
    }

    fun refreshGiftImg(gifts: Map<Int, Int>) {
        this.gifts.clear()
        this.gifts.putAll(gifts)
        computeX()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computeX()
    }

    /**
     * Each node sits at start + span * (i + 1) / n in integer arithmetic, so the last node is at
     * start + span and the first is one step in. Example: no padding, radius 10, width 420, four
     * titles gives start 20 and span 380, so the nodes are at 115, 210, 305 and 400.
     */
    private fun computeX() {
        xList.clear()
        val start = paddingLeft + radius * 2
        val span = width - paddingRight - radius * 2 - start
        for (i in titles.indices) xList.add(start + span * (i + 1) / titles.size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (xList.isEmpty()) return
        val lineY = height / 2f
        // The x of the highest reached index, or null when done is empty or that index has no node
        // (getOrNull). For example, done {0, 2} gives xList[2].
        val reached = done.maxOrNull()?.let { xList.getOrNull(it) }
        paint.strokeWidth = 3f.dp2px().toFloat()
        paint.color = Color.parseColor("#EEEEEE")
        // The grey base line runs from the left padding to the last node, and the highlighted line
        // is drawn over it up to the reached node.
        canvas.drawLine((paddingLeft + radius).toFloat(), lineY, xList.last().toFloat(), lineY, paint)
        if (reached != null) {
            paint.color = Color.parseColor("#FF6A9A")
            canvas.drawLine((paddingLeft + radius).toFloat(), lineY, reached.toFloat(), lineY, paint)
        }
        // The fill follows membership in done for each node separately, so a gap in done leaves
        // that node grey even when the line runs past it.
        xList.forEachIndexed { i, x ->
            paint.color = if (i in done) Color.parseColor("#FF6A9A") else Color.parseColor("#DDDDDD")
            canvas.drawCircle(x.toFloat(), lineY, radius.toFloat(), paint)
            // The title baseline sits below the circle: its bottom edge plus one text height plus
            // 4 px.
            canvas.drawText(titles[i], x.toFloat(), lineY + radius + textPaint.textSize + 4f, textPaint)
            // A node without a gift entry leaves the lambda here, skipping only its box.
            val state = gifts[i] ?: return@forEachIndexed
            // Any state of 3 or more is grey and 2 is orange; every other value, including 0, 1
            // and negatives, gets the pale colour.
            paint.color = when {
                state >= 3 -> Color.parseColor("#CCCCCC")
                state == 2 -> Color.parseColor("#FFB02E")
                else -> Color.parseColor("#FFE0B2")
            }
            // The box is giftSize square, centred on the node, with its bottom 4 px above the top
            // of the circle.
            val bottom = lineY - radius - 4f
            rect.set(x - giftSize / 2f, bottom - giftSize, x + giftSize / 2f, bottom)
            canvas.drawRoundRect(rect, 4f, 4f, paint)
        }
    }
}
