/*
 * Boots the app under Robolectric with native graphics on a fixed 360x640 dp xhdpi screen and
 * starts the launcher activity from its launch intent. It then renders the activity window, and
 * the window of each DialogFragment the activity holds, into numbered PNGs. The activity is saved
 * with prefix 1, and the dialogs from 2 onward in fragment order. The server is started before the
 * activity is built.
 */
package com.miririo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start (run-app.sh): launches the manifest's launcher activity as Android's launcher
 * would and saves PNGs of what it shows under target/screens. Not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        AppServer.ensureStarted()
        val app = AppTestSupport.app
        // getLaunchIntentForPackage resolves the manifest's launcher activity, and the category is
        // added so the intent matches what a home screen sends.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addCategory(Intent.CATEGORY_LAUNCHER)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        // Runs work the activity posted during setup, such as showing dialogs, before any
        // screenshot is taken.
        AppTestSupport.idle()
        val dir = File("target/screens").apply { mkdirs() }
        save(activity.window.decorView, File(dir, "1-${type.simpleName}.png"))
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.forEachIndexed { i, dialog ->
                dialog.dialog?.window?.decorView?.let { save(it, File(dir, "${i + 2}-${dialog.javaClass.simpleName}.png")) }
            }
        println("screens saved in ${dir.absolutePath}: ${dir.list()!!.sorted()}")
    }

    /**
     * A view with no size yet is measured with AT_MOST the screen size and laid out at the origin,
     * so the bitmap gets a non-zero size.
     */
    private fun save(view: View, file: File) {
        val metrics = view.resources.displayMetrics
        if (view.width == 0 || view.height == 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // ARGB_8888 keeps transparency. The quality of 100 has no effect, because PNG is lossless.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
