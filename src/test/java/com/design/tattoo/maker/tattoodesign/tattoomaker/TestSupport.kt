/*
 * Holds the helpers that every Robolectric test here calls. startHost prepares the environment for
 * each test, and open and settle bring a screen up and run its pending main-thread work. Most view
 * actions end with settle, so a caller can check the effect right after they return. waitFor
 * covers work finished on other threads, which one settle cannot wait for.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import mediastore.MediaStoreProvider

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

import java.io.File
import java.time.Duration

/** Helpers of the tests: the app's screens as a user meets them, and what they show. */
object TestSupport {
    /**
     * As a getter, it returns the current test's application on every read instead of one kept
     * from an earlier test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * What a device has and Robolectric lacks: the media provider (the stand-in of stubs/), and
     * public folders such as Pictures inside the external storage root, where the FileProvider's
     * external-path looks for them; and a FileProvider that has not yet read its roots, as in a new
     * process, since every test has folders of its own while the classes stay loaded.
     */
    fun startHost() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // sCache is a private static map, hence setAccessible and get with a null receiver.
        val roots = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (roots.get(null) as MutableMap<*, *>).clear()
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T {
        // setClass points any intent, even one taken from a shadow's queue, at type. setup runs
        // create, start and resume, and visible attaches the window so the views get measured.
        val activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().visible().get()
        settle()
        return activity
    }

    /** Runs the main looper's tasks and frames, the ones Glide posts from its threads too. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    fun waitFor(what: String, done: () -> Boolean) {
        // At most 100 rounds with a real 20 ms sleep each, about two seconds, give background
        // threads time to post their results.
        repeat(100) {
            settle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("gave up waiting for $what")
    }

    fun render(view: View): Bitmap {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun centre(view: View) = render(view).let { it.getPixel(it.width / 2, it.height / 2) }

    /** Width over height of what the view shows; NaN, which no comparison passes, while it shows nothing. */
    fun aspect(view: ImageView) = view.drawable?.let { it.intrinsicWidth.toFloat() / it.intrinsicHeight } ?: Float.NaN

    fun touch(view: View, action: Int, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        settle()
    }

    fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY)
        // One move goes to the midpoint and one to the end; for example, a drag from (10, 10) to
        // (30, 50) moves through (20, 30).
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2)
        touch(view, MotionEvent.ACTION_MOVE, toX, toY)
        touch(view, MotionEvent.ACTION_UP, toX, toY)
    }

    fun tapRow(list: RecyclerView, position: Int) {
        // Scrolling first gets the row bound, since findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        list.scrollToPosition(position)
        settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    /** A picture of one colour, written as a PNG file, as a gallery or camera app would leave it. */
    fun picture(name: String, width: Int, height: Int, color: Int): File {
        val file = File(app.cacheDir, name)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
