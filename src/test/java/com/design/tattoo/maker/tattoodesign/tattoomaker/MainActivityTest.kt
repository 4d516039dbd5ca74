/*
 * Checks where each control on the home screen leads, using Robolectric. Each test opens
 * MainActivity and clicks a control. It then reads the intent the shadow recorded instead of
 * starting the next screen. The gallery and camera tests feed a result back through receiveResult,
 * as the picker or camera app would, and check the extras the editor is started with. The camera
 * test also opens CreateActivity with that intent and waits for the photo to load.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView

import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.app
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.aspect
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.open
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.picture
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.waitFor

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @Before
    fun startHost() = TestSupport.startHost()

    @Test
    fun theLauncherOpensMainActivity() {
        // The launcher intent is resolved from the merged manifest, so this checks that the
        // manifest names MainActivity as the entry point.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        assertTrue(open(MainActivity::class.java, launch).findViewById<TextView>(R.id.create).isShown)
    }

    @Test
    fun createTemplatesAndMyCreationOpenTheirScreens() {
        val main = open(MainActivity::class.java)
        for ((control, screen) in listOf(
            R.id.create to CreateActivity::class.java,
            R.id.templates to TemplatesActivity::class.java,
            R.id.my_creation to MyCreationActivity::class.java
        )) {
            main.findViewById<TextView>(control).performClick()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // These three screens are started with a bare intent, unlike the picture sources,
            // which pass a value extra.
            assertNull(started.extras)
        }
    }

    @Test
    fun aPictureFromTheGalleryOpensTheEditorWithValue5() {
        val main = open(MainActivity::class.java)
        main.findViewById<TextView>(R.id.from_gallery).performClick()
        // Picking is started for a result, so its intent is read from the for-result queue.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)

        // The chosen picture is a 40×20 blue PNG in the cache folder; its file URI must come back
        // unchanged as the image_from_gallery string.
        val chosen = Uri.fromFile(picture("chosen.png", 40, 20, Color.BLUE))
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(chosen))
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(CreateActivity::class.java.name, editor.component!!.className)
        assertEquals(5, editor.getIntExtra("value", 0))
        assertEquals(chosen.toString(), editor.getStringExtra("image_from_gallery"))
    }

    @Test
    fun aPhotoFromTheCameraOpensTheEditorShowingIt() {
        val main = open(MainActivity::class.java)
        main.findViewById<TextView>(R.id.from_camera).performClick()
        val capture = shadowOf(main).nextStartedActivityForResult
        // The capture intent also sits among plain started activities, and clearing it means the
        // null check after cancelling sees only what the result handling started.
        shadowOf(main).clearNextStartedActivities()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        @Suppress("DEPRECATION")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!

        // A cancelled capture opens nothing.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(main).nextStartedActivity)

        // The camera writes its photo into the file it was handed.
        val photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.GREEN)
        app.contentResolver.openOutputStream(output)!!.use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TattooMaker")
        // Exactly one file sits in Pictures/TattooMaker: the capture target, made before the
        // camera runs.
        assertEquals(1, folder.list()!!.size)
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null)
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(4, editor.getIntExtra("value", 0))
        assertEquals(output.toString(), editor.getStringExtra("image_from_camera"))

        val create = open(CreateActivity::class.java, editor)
        val shown = create.findViewById<ImageView>(R.id.imageView)
        waitFor("the photo") { shown.drawable != null }
        // The photo is 40 wide and 20 high, so an aspect below 1 means it is shown turned; aspect
        // gives NaN while nothing is shown, which fails as well.
        assertTrue("a camera photo is shown turned", aspect(shown) < 1f)
    }
}
