/*
 * Starts the app as the launcher would and follows each activity it starts by itself. It stops
 * once five rounds in a row start nothing new. Each round builds the newly started activity, runs
 * one second of looper time, sleeps one real second so answers from other threads can arrive, runs
 * the looper again, and then takes the next started intent from the current activity's shadow. The
 * landing screen and any windows added over it are then printed as an indented view tree and drawn
 * into one PNG.
 */
package com.jalnotra.loveplatform

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.jalnotra.lib_service.BackendRule
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The start command (not a test): launches the manifest's launcher, prints the screen it lands on, saves target/launch.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LaunchApp {
    /**
     * The rule starts the backend, so screens that load data at launch get answers.
     */
    @get:Rule val backend = BackendRule()

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        var quiet = 0
        // quiet counts rounds in a row with no new start, and any start resets it. The loop
        // therefore ends at least five real seconds after the last start.
        while (quiet < 5) {
            if (intent != null) activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(1000)
            ShadowLooper.idleMainLooper()
            // Only the current activity's starts are followed; nextStartedActivity also takes the
            // intent off the queue.
            intent = shadowOf(activity).nextStartedActivity
            quiet = if (intent == null) quiet + 1 else 0
        }
        val decor = activity!!.window.decorView
        val wm = WindowManagerGlobal.getInstance()
        // Keeps the decor view and every root registered after it, so pop-ups over the landing
        // screen are printed and drawn while roots of earlier screens are dropped.
        val roots = wm.viewRootNames.map { wm.getRootView(it) }.let { it.drop(it.indexOf(decor)) }
        println("Landed on ${activity.javaClass.name}")
        roots.forEach { print(it, 1) }
        // The bitmap has the decor's size; the roots are drawn in order, so later windows land on
        // top.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { it.draw(canvas) }
        File("target/launch.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/launch.png")
    }

    private fun print(v: View, depth: Int) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (v.visibility != View.VISIBLE) return
        // An id without a resource entry, such as a generated one, is printed with no label
        // instead of throwing.
        val id = if (v.id > 0) runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + id + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) print(v.getChildAt(i), depth + 1)
    }
}
