package com.jalnotra.loveplatform.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops every space typed or pasted into the field.
 */
class SpaceFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val part = source.subSequence(start, end)
        return if (part.contains(' ')) part.toString().replace(" ", "") else null
    }
}
