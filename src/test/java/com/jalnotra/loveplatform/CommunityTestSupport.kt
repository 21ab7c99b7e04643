package com.jalnotra.loveplatform

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnotra.lib_service.awaitUntil
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Waits with the clock running (list pages animate in), up to 30 s. */
internal fun await(done: () -> Boolean) = awaitUntil(30) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); done() }

/** Lays the list out and gives row [i]. */
internal fun RecyclerView.item(i: Int): View {
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    measure(0, 0); layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** The screen this activity started next: its class, and its "arg1" when given. */
internal fun Activity.opens(cls: Class<*>, arg1: Int? = null): Intent {
    val s = shadowOf(this)
    await { s.peekNextStartedActivity() != null }
    return s.nextStartedActivity.also {
        assertEquals(cls.name, it.component!!.className)
        if (arg1 != null) assertEquals(arg1, it.getIntExtra("arg1", 0))
    }
}
