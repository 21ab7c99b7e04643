/*
 * Reveals each new text in steps. setText stores the full target, resets the count to zero and
 * shows the first prefix. typeNext shows the next prefix through a nested setText and reposts
 * itself with postDelayed until the whole target is visible. The typing flag sends that nested
 * call straight to the superclass, and removeCallbacks drops any pending step when new text
 * arrives or the view detaches.
 */
package com.jalnotra.loveplatform.widgets.htextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jalnotra.loveplatform.R

/**
 * Types out every text set on it: charIncrease characters each typerSpeed milliseconds.
 */
class TyperTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // False while the super constructor sets the XML text, which is then shown at once.
    private var ready = false
    /**
     * True only during typeNext's own setText call, so that call reaches the superclass instead of
     * restarting the typing.
     */
    private var typing = false
    private var charIncrease = 1
    private var typerSpeed = 100
    private var target: CharSequence = ""
    private var shown = 0
    private val step = Runnable { typeNext() }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TyperTextView).apply {
            // charIncrease is kept at 1 or more so each step advances and the loop ends;
            // typerSpeed is kept at 0 or more.
            charIncrease = getInteger(R.styleable.TyperTextView_charIncrease, 1).coerceAtLeast(1)
            typerSpeed = getInteger(R.styleable.TyperTextView_typerSpeed, 100).coerceAtLeast(0)
            recycle()
        }
        ready = true
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!ready || typing) {
            super.setText(text, type)
            return
        }
        // Drops the pending step of the previous text so two targets never interleave.
        removeCallbacks(step)
        target = text ?: ""
        shown = 0
        typeNext()
    }

    private fun typeNext() {
        // Example: a target of length 5 with charIncrease 2 shows 2, 4, then 5 characters. Empty
        // or null text shows nothing and posts no step.
        shown = minOf(shown + charIncrease, target.length)
        typing = true
        setText(target.subSequence(0, shown), BufferType.NORMAL)
        typing = false
        if (shown < target.length) postDelayed(step, typerSpeed.toLong())
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }
}
