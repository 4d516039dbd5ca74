/*
 * Resolves the launched class at run time from the launcher intent instead of naming it. The
 * screen size comes from the Config qualifiers, so the pixel size of the drawing follows them.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * The app's start under Robolectric, its host here (not a test: Surefire runs it only when asked,
 * see the README). Sets up the host as TestSupport.startHost says, launches the launcher activity that the
 * manifest names, prints the texts it shows and draws it into target/start/<activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {
    @Test
    fun start() {
        TestSupport.startHost()
        val app = TestSupport.app
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<out Activity>
        // visible() attaches the window and lays it out, which render needs in order to get a
        // non-zero size.
        val activity = Robolectric.buildActivity(type, launch).setup().visible().get()
        val screen = activity.window.decorView
        println("Started ${type.simpleName}; it shows:")
        printTexts(screen)
        val bitmap = TestSupport.render(screen)
        // The path is relative to the working directory the run starts in.
        val file = File("target/start/${type.simpleName}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Drawn into ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // The walk stops at an invisible or gone view, so text inside hidden containers is never
        // printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  [${view.text}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
