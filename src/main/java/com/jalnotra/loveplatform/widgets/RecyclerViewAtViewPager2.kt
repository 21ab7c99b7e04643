/*
 * Decides on each touch event whether the parent views may intercept the gesture, then always
 * passes the event to the RecyclerView. On down it claims the gesture. On each move it takes the
 * total displacement since the down and keeps the gesture only while the list can still scroll in
 * that direction on the dominant axis. Up and cancel release it.
 */
package com.jalnotra.loveplatform.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A RecyclerView inside a ViewPager2: while it can still scroll in the direction of the drag it
 * keeps the gesture, otherwise the parents may take it.
 */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Position of the last ACTION_DOWN; moves are measured from here, not from the previous move.
     */
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Claimed at once, so a parent cannot intercept before the first move decides.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                // A positive dx means the finger moves right, which scrolls toward the start, so
                // direction -1 is checked. Example: dx 30, dy 10 is horizontal and checks
                // canScrollHorizontally(-1). When |dx| equals |dy|, the vertical branch is used.
                val canScroll = if (abs(dx) > abs(dy)) {
                    canScrollHorizontally(if (dx > 0) -1 else 1)
                } else {
                    canScrollVertically(if (dy > 0) -1 else 1)
                }
                parent?.requestDisallowInterceptTouchEvent(canScroll)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
