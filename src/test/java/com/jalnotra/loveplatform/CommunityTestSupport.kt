package com.jalnotra.loveplatform

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnotra.lib_service.awaitUntil
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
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

/** Opens the picker this activity started; it must ask only for permissions that the manifest declares. */
internal fun Activity.opensPickerAskingDeclaredPermissions() {
    val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, opens(PictureSelectorSupporterActivity::class.java)).setup().get()
    ShadowLooper.idleMainLooper()
    val asked = shadowOf(picker).lastRequestedPermission.requestedPermissions.toList()
    val declared = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
    assertTrue(asked.toString(), asked.isNotEmpty() && declared.containsAll(asked))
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

/** Runs [block]; gives what reached the uncaught-exception handler meanwhile, which on a device ends the app. */
internal fun crashesDuring(block: () -> Unit): List<Throwable> {
    val crashes = mutableListOf<Throwable>()
    val before = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
    return crashes
}
