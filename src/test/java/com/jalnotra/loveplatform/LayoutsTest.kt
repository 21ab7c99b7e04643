package com.jalnotra.loveplatform

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Inflates every layout of the app and of lib_core into a throwaway parent under AppTheme. It
 * collects one line per layout that threw, naming the deepest cause in its chain.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyLayoutOfTheAppAndLibCoreInflates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val failed = listOf(R.layout::class.java, com.cyrovo.lib_core.R.layout::class.java).flatMap { it.fields.toList() }.mapNotNull { field ->
            runCatching { activity.layoutInflater.inflate(field.getInt(null), FrameLayout(activity), true) }
                .exceptionOrNull()?.let { "${field.name}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        // All failures go into the message, so one run reports every broken layout, not only the
        // first.
        assertEquals(failed.joinToString("\n"), 0, failed.size)
    }
}
