/*
 * Follows a finished design from the editor's Done button to disk, then to the media store, the My
 * Creation list, and the delete and share screens. The tests read files and the registered media
 * provider directly, so they check what the app left behind rather than only what it displayed.
 * saved() opens SaveAndShareActivity on a fresh single-colour picture. The share test tells the
 * two sharing screens apart by the colour of the picture each one sends.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.app
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.open
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.picture
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.tapRow

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedDesignsTest {

    @Before
    fun startHost() = TestSupport.startHost()

    private fun saved(): SaveAndShareActivity {
        // picture writes PNG data whatever the name; magenta is the colour the share test expects
        // back from this screen.
        val design = picture("design.jpg", 60, 80, Color.MAGENTA)
        return open(SaveAndShareActivity::class.java, Intent().putExtra("final_image", design.path))
    }

    @Test
    fun doneSavesTheDesignAsAJpegAndOpensSaveAndShareWithItsPath() {
        val create = open(CreateActivity::class.java)
        create.findViewById<ImageView>(R.id.done).performClick()
        val next = shadowOf(create).nextStartedActivity
        assertEquals(SaveAndShareActivity::class.java.name, next.component!!.className)
        val file = File(next.getStringExtra("final_image")!!)
        val head = file.readBytes()
        // FF D8 is the JPEG start-of-image marker, so the file holds JPEG data.
        assertEquals(0xFF.toByte(), head[0])
        assertEquals(0xD8.toByte(), head[1])
        val layers = create.findViewById<View>(R.id.fullView)
        // The saved image is as wide as the fullView layer stack, so Done draws the whole view at
        // its own width.
        assertEquals(layers.width, BitmapFactory.decodeFile(file.path).width)

        assertNotNull(open(SaveAndShareActivity::class.java, next).findViewById<ImageView>(R.id.final_image).drawable)
    }

    @Test
    fun doneNeitherReplacesAnEarlierDesignNorGoesOnWhenTheSaveFails() {
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Screenshots")
        folder.mkdirs()
        // Every name but one is taken by an earlier design.
        for (i in 1 until 10000) File(folder, "Image-$i.JPG").writeText("x")
        val create = open(CreateActivity::class.java)
        create.findViewById<ImageView>(R.id.done).performClick()
        assertEquals(File(folder, "Image-0.JPG").path, shadowOf(create).nextStartedActivity.getStringExtra("final_image"))
        assertEquals(9999, folder.listFiles()!!.count { it.length() == 1L })

        // With no folder to write into, the design is not saved, and the editor says so and stays.
        folder.deleteRecursively()
        // A plain file now stands at the folder's path, so no directory can be made there and
        // writing the design fails.
        folder.writeText("x")
        // Clearing the queue keeps the earlier start from answering the null check below.
        shadowOf(create).clearNextStartedActivities()
        create.findViewById<ImageView>(R.id.done).performClick()
        assertNull(shadowOf(create).nextStartedActivity)
        assertEquals("Design not saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSavedDesignIsListedOpenedAndDeletedOnlyWithPermission() {
        // A picture outside the "Tattoo Maker" folder is never listed.
        val other = ContentValues()
        // This media row's path lies outside Pictures/Tattoo Maker; the count of 1 below shows
        // that listofImages skips it.
        other.put(MediaStore.Images.Media.DATA, "/sdcard/DCIM/holiday.jpg")
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, other)

        val save = saved()
        save.findViewById<ImageView>(R.id.save_button).performClick()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        val listed = ImagesGallery.listofImages(app)
        assertEquals(1, listed.size)
        assertTrue(listed[0], listed[0].contains("Pictures/Tattoo Maker/"))
        assertTrue(File(listed[0]).exists())

        // The activity is built here instead of through open() to keep its controller, which the
        // end of the test pauses and resumes.
        val creations = Robolectric.buildActivity(MyCreationActivity::class.java).setup().visible()
        TestSupport.settle()
        val list = creations.get().findViewById<RecyclerView>(R.id.myCreationrecyclerView)
        assertEquals(1, list.adapter!!.itemCount)
        tapRow(list, 0)
        val opened = shadowOf(creations.get()).nextStartedActivity
        assertEquals(DeleteAndShareActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra("value", 0))
        assertEquals(listed[0], opened.getStringExtra("created_image"))

        val view = open(DeleteAndShareActivity::class.java, opened)
        assertNotNull(view.findViewById<ImageView>(R.id.view_image).drawable)
        view.findViewById<ImageView>(R.id.delete_button).performClick()
        // Without storage permission, Delete only asks for it, with request code 7, and the
        // picture stays listed.
        assertEquals(7, shadowOf(view).lastRequestedPermission.requestCode)
        assertEquals(1, ImagesGallery.listofImages(app).size)

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        view.findViewById<ImageView>(R.id.delete_button).performClick()
        assertTrue(view.isFinishing)
        assertEquals(0, ImagesGallery.listofImages(app).size)
        // The list is empty after pause and resume, which shows the screen read the media store
        // again.
        creations.pause().resume()
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun shareSendsThePictureAsAPngContentUriThroughAChooser() {
        val save = saved()
        val view = open(DeleteAndShareActivity::class.java, Intent()
            .putExtra("value", 1)
            .putExtra("created_image", picture("shared.jpg", 60, 80, Color.CYAN).path))
        // Each screen shares a different single-colour picture, so the centre pixel tells which
        // one was sent.
        for ((screen, colour) in listOf<Pair<Activity, Int>>(save to Color.MAGENTA, view to Color.CYAN)) {
            screen.findViewById<ImageView>(R.id.share_button).performClick()
            val chooser = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("image/png", send.type)
            @Suppress("DEPRECATION")
            val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            // The stream is a content URI under the app's FileProvider authority, read back here
            // through the content resolver.
            assertEquals("${app.packageName}.provider", stream.authority)
            val shared = app.contentResolver.openInputStream(stream)!!.use { BitmapFactory.decodeStream(it) }
            // A single-colour picture keeps its exact colour through PNG, so an exact match is
            // expected.
            assertEquals(colour, shared.getPixel(shared.width / 2, shared.height / 2))
        }
    }
}
