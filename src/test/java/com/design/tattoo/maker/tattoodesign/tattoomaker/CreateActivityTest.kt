/*
 * Robolectric tests of the editor as a whole. Each test opens CreateActivity through
 * TestSupport.open, with or without an intent, then acts as the user would. It clicks, chooses
 * bottom-bar items, taps list rows, drags and pinches on the layer stack, and presses dialog
 * buttons found through ShadowDialog. Results are read from view state, from pixels of rendered
 * views, from the shape of the shown photo, from stored preferences, and from the toasts, dialogs
 * and started activities that Robolectric records.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.app
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.aspect
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.centre
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.drag
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.open
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.picture
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.render
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.settle
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.tapRow
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.touch
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.waitFor
import com.design.tattoo.maker.tattoodesign.tattoomaker.stickers.StickerView
import com.design.tattoo.maker.tattoodesign.tattoomaker.stickers.TextSticker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.io.File

/**
 * NATIVE mode draws with real graphics, so both drawable bitmaps and rendered views carry true
 * colours.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateActivityTest {

    @Before
    fun startHost() = TestSupport.startHost()

    /**
     * Puts a drawable id in as an Int and anything else, such as a Uri, as its string, matching
     * the two kinds of extra the editor reads.
     */
    private fun editor(value: Int, key: String, image: Any): CreateActivity {
        val intent = Intent().putExtra("value", value)
        if (image is Int) intent.putExtra(key, image) else intent.putExtra(key, image.toString())
        return open(CreateActivity::class.java, intent)
    }

    /**
     * Waits for the photo to appear, since it can load after the activity has opened.
     */
    private fun shownPhoto(create: CreateActivity): ImageView {
        val photo = create.findViewById<ImageView>(R.id.imageView)
        waitFor("the photo") { photo.drawable != null }
        return photo
    }

    /**
     * 40 x 20 and wider than tall, so a quarter turn shows up as a change of aspect.
     */
    private fun landscape() = Uri.fromFile(picture("landscape.png", 40, 20, Color.RED))

    /**
     * The same red picture with its sides swapped, taller than wide.
     */
    private fun portrait() = Uri.fromFile(picture("portrait.png", 20, 40, Color.RED))

    /**
     * Goes through the real dialog: the add-text button opens it, the text is typed and add is
     * pressed, then settle lets the result show.
     */
    private fun addText(create: CreateActivity, text: String) {
        create.findViewById<View>(R.id.add_text_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text).setText(text)
        dialog.findViewById<Button>(R.id.add_button).performClick()
        settle()
    }

    /**
     * The colour at the middle of a drawable's bitmap, to match against the middle of a view that
     * shows it.
     */
    private fun artColour(drawable: Int) =
        (ContextCompat.getDrawable(app, drawable) as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun eachWayInShowsItsImage() {
        // With no intent, the editor shows no photo.
        assertNull(open(CreateActivity::class.java).findViewById<ImageView>(R.id.imageView).drawable)
        // Value 1 takes a URI under "image".
        assertNotNull(shownPhoto(editor(1, "image", landscape())).drawable)
        // A template is shown as its own drawable, so the two centres match.
        assertEquals(artColour(R.drawable.ten), centre(shownPhoto(editor(2, "image_from_templates", R.drawable.ten))))
        // The camera's photo is always turned; the gallery's only when it is portrait.
        assertTrue(aspect(shownPhoto(editor(4, "image_from_camera", landscape()))) < 1f)
        assertTrue(aspect(shownPhoto(editor(5, "image_from_gallery", landscape()))) > 1f)
        assertTrue(aspect(shownPhoto(editor(5, "image_from_gallery", portrait()))) > 1f)
    }

    @Test
    fun rotateTurnsThePhotoAQuarterAClick() {
        val create = editor(5, "image_from_gallery", landscape())
        val photo = shownPhoto(create)
        // Each click turns the photo a quarter, and the wait covers the reload.
        create.findViewById<ConstraintLayout>(R.id.rotate_image).performClick()
        waitFor("the turned photo") { aspect(photo) < 1f }
        // Normal keeps the turn the user gave, and the turn the camera's photo is shown with.
        create.findViewById<LinearLayout>(R.id.normal_button).performClick()
        assertTrue(aspect(photo) < 1f)
        // A second click turns it back to wide.
        create.findViewById<ConstraintLayout>(R.id.rotate_image).performClick()
        waitFor("the photo turned back") { aspect(photo) > 1f }
        val camera = editor(4, "image_from_camera", landscape())
        camera.findViewById<LinearLayout>(R.id.normal_button).performClick()
        assertTrue(aspect(shownPhoto(camera)) < 1f)

        // A photo given as a URI has no picture to turn, and rotate leaves it shown.
        val fromUri = editor(1, "image", landscape())
        fromUri.findViewById<ConstraintLayout>(R.id.rotate_image).performClick()
        settle()
        assertNotNull(shownPhoto(fromUri).drawable)
    }

    @Test
    fun aTabShowsItsStickersAndATapAddsOneToTheTattooLayer() {
        val create = open(CreateActivity::class.java)
        val tabs = create.findViewById<TabLayout>(R.id.tabs)
        // There are ten categories. The first tab starts selected with 17 stickers, and the fourth
        // holds 19.
        assertEquals(10, tabs.tabCount)
        val list = create.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(17, list.adapter!!.itemCount)
        tabs.getTabAt(3)!!.select()
        settle()
        assertEquals(19, list.adapter!!.itemCount)

        tapRow(list, 0)
        val layer = create.findViewById<StickerView>(R.id.stickerView)
        assertNotNull(layer.currentSticker)
        // The layer's centre shows the sticker's own colour, so the new sticker covers the middle
        // of the layer.
        assertEquals(artColour(R.drawable.christmasone), centre(layer))
    }

    @Test
    fun aStickerIsDraggedScaledAndLeftAloneWhenLocked() {
        val create = open(CreateActivity::class.java)
        val list = create.findViewById<RecyclerView>(R.id.recyclerView)
        // Two stickers are added, so the drag below has to pick the top one, the one added last.
        tapRow(list, 0)
        tapRow(list, 1)
        val layers = create.findViewById<RelativeLayout>(R.id.fullView)
        val layer = create.findViewById<StickerView>(R.id.stickerView)
        val top = layer.currentSticker!!
        val x = layers.width / 2f
        val y = layers.height / 2f
        // The sticker's box mapped through its matrix, which gives where it now stands on the
        // layer.
        fun box() = RectF(0f, 0f, top.width.toFloat(), top.height.toFloat()).also { top.matrix.mapRect(it) }

        // A touch selects the topmost sticker under it, and a drag moves that one.
        val before = box()
        drag(layers, x, y, x + 30, y + 20)
        // A half-pixel tolerance allows for float rounding in the matrix.
        assertEquals(before.left + 30, box().left, 0.5f)
        assertEquals(before.top + 20, box().top, 0.5f)

        // Two fingers spread to twice their distance scale it twice.
        val width = box().width()
        // Fingers 10 from the centre on either side spread to 20, so the distance goes from 20 to
        // 40 and the scale is 2.
        pinch(layers, box().centerX(), box().centerY(), 10f, 20f)
        assertEquals(width * 2, box().width(), 1f)

        // The background panel locks the layer: a drag leaves the sticker alone, a tap unlocks it.
        create.findViewById<BottomNavigationView>(R.id.bnv_Main).selectedItemId = R.id.bg
        val locked = box()
        drag(layers, locked.centerX(), locked.centerY(), locked.centerX() + 30, locked.centerY())
        assertEquals(locked, box())
        touch(layers, MotionEvent.ACTION_DOWN, 5f, 5f)
        touch(layers, MotionEvent.ACTION_UP, 5f, 5f)
        drag(layers, locked.centerX(), locked.centerY(), locked.centerX() + 30, locked.centerY())
        // Once unlocked, the same drag moves the sticker 30 to the right.
        assertEquals(locked.left + 30, box().left, 0.5f)
    }

    /**
     * Builds a two-finger gesture by hand. The first finger goes down at x - from, and the second
     * joins so the two sit from either side of (x, y). Both spread to to in one move, then the
     * second finger lifts and the first follows.
     */
    private fun pinch(view: View, x: Float, y: Float, from: Float, to: Float) {
        fun event(action: Int, spread: Float): MotionEvent {
            val ids = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val at = Array(2) { MotionEvent.PointerCoords().apply { this.x = x + if (it == 0) -spread else spread; this.y = y } }
            // Both pointers are in every event. The pointer-down and pointer-up actions carry
            // index 1 in their pointer-index bits, so it is always the second finger that joins
            // and leaves.
            return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        touch(view, MotionEvent.ACTION_DOWN, x - from, y)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), from))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, to))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), to))
        touch(view, MotionEvent.ACTION_UP, x - to, y)
    }

    @Test
    fun aBackgroundIsShownAndStoredAndNoneRemovesIt() {
        val create = open(CreateActivity::class.java)
        create.findViewById<BottomNavigationView>(R.id.bnv_Main).selectedItemId = R.id.bg
        val background = create.findViewById<ImageView>(R.id.imageView1)
        // Row 2 holds bgthree, and the choice is stored as that id under "background_image".
        tapRow(create.findViewById(R.id.bg_recyclerView), 2)
        waitFor("the background") { background.drawable != null }
        assertEquals(artColour(R.drawable.bgthree), centre(background))
        assertEquals(R.drawable.bgthree, PreferenceManager.getDefaultSharedPreferences(create).getInt("background_image", 0))

        create.findViewById<ImageView>(R.id.none_bg).performClick()
        assertNull(background.drawable)
        // Normal, which restores the stored background, does not bring it back.
        create.findViewById<LinearLayout>(R.id.normal_button).performClick()
        assertNull(background.drawable)
    }

    @Test
    fun textIsAddedToTheTextLayerAndAnEmptyOneIsRefused() {
        val create = open(CreateActivity::class.java)
        val layer = create.findViewById<StickerView>(R.id.Text_stickerView)
        // An empty text shows the toast and adds no sticker.
        addText(create, "")
        assertEquals("Write Your Text", ShadowToast.getTextOfLatestToast())
        assertNull(layer.currentSticker)
        addText(create, "Rose")
        assertTrue(layer.currentSticker is TextSticker)
        // The point 100 left of and 40 above the centre is expected to show the background
        // drawable's own colour.
        assertEquals(artColour(R.drawable.text_bg), render(layer).getPixel(layer.width / 2 - 100, layer.height / 2 - 40))
    }

    @Test
    fun colourOpacityAndFontRestyleTheCurrentText() {
        val create = open(CreateActivity::class.java)
        create.findViewById<BottomNavigationView>(R.id.bnv_Main).selectedItemId = R.id.text
        addText(create, "Rose")
        val layer = create.findViewById<StickerView>(R.id.Text_stickerView)
        // Used before and after the slider to tell whether any of the text has turned red.
        fun reds(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also {
            bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        }.count { Color.red(it) > 200 && Color.green(it) < 80 && Color.blue(it) < 80 }
        // Before a colour is chosen, the text layer has no red pixels.
        assertEquals(0, reds(render(layer)))

        // The top of the colour slider is red.
        touch(create.findViewById(R.id.color_slider), MotionEvent.ACTION_DOWN, 5f, 0f)
        val red = render(layer)
        assertTrue(reds(red) > 0)

        create.findViewById<LinearLayout>(R.id.Font_Button).performClick()
        assertEquals(View.VISIBLE, create.findViewById<ConstraintLayout>(R.id.all_fonts).visibility)
        assertEquals(View.INVISIBLE, create.findViewById<ConstraintLayout>(R.id.color_section).visibility)
        // The font button shows the font list in place of the colour section and marks itself as
        // chosen.
        assertEquals(View.VISIBLE, create.findViewById<LinearLayout>(R.id.Clicked_Font_Button).visibility)
        settle()
        tapRow(create.findViewById(R.id.fonts_recyclerView), 0)
        // The font from row 0 changes the rendering compared with the red one saved before.
        assertFalse(red.sameAs(render(layer)))

        create.findViewById<LinearLayout>(R.id.Opacity_Button).performClick()
        assertEquals(View.VISIBLE, create.findViewById<ConstraintLayout>(R.id.opacity_section).visibility)
        create.findViewById<Slider>(R.id.opacity_slider).value = 0f
        // Opacity 0 makes even the text background fully transparent, because the sticker's alpha
        // covers both the drawable and the text.
        assertEquals(0, Color.alpha(render(layer).getPixel(layer.width / 2 - 100, layer.height / 2 - 40)))
    }

    @Test
    fun theCameraButtonAsksForAPhotoInPicturesAndShowsIt() {
        // The two storage permissions are granted before the camera button is pressed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val create = open(CreateActivity::class.java)
        create.findViewById<ImageView>(R.id.camera1).performClick()
        // The editor starts the capture for a result, and its intent says where the photo must be
        // written.
        val capture = shadowOf(create).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        @Suppress("DEPRECATION")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!

        // Answered as the camera: the photo is written where it was asked for.
        app.contentResolver.openOutputStream(output)!!.use {
            app.contentResolver.openInputStream(landscape())!!.copyTo(it)
        }
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TattooMaker")
        // Exactly one file is in Pictures/TattooMaker: the one the editor made for this photo.
        assertEquals(1, folder.list()!!.size)
        // Replies RESULT_OK with no data, as a camera that wrote to EXTRA_OUTPUT does, and the
        // editor then shows that file turned.
        shadowOf(create).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertTrue(aspect(shownPhoto(create)) < 1f)
    }

    @Test
    fun withoutPermissionTheCameraAsksAndTheAnswersAreToasted() {
        val create = open(CreateActivity::class.java)
        create.findViewById<ImageView>(R.id.camera1).performClick()
        val request = shadowOf(create).lastRequestedPermission
        // All three results are denied first, then all granted, and the latest toast tells which
        // answer came.
        val denied = IntArray(3) { PackageManager.PERMISSION_DENIED }
        create.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        // Only the start of the denial message is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Permission was Denied"))
        val granted = IntArray(3) { PackageManager.PERMISSION_GRANTED }
        create.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backAsksBeforeDiscarding() {
        val create = open(CreateActivity::class.java)
        create.findViewById<ImageView>(R.id.back_to_main).performClick()
        val first = ShadowDialog.getLatestDialog()
        // No closes the dialog and keeps the editor open.
        first.findViewById<Button>(R.id.no_button).performClick()
        assertFalse(first.isShowing)
        assertFalse(create.isFinishing)

        // The back key, down then up, opens a new dialog of the same kind, and yes then finishes
        // the editor.
        create.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        create.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        val second = ShadowDialog.getLatestDialog()
        assertNotEquals(first, second)
        second.findViewById<Button>(R.id.yes_button).performClick()
        assertTrue(create.isFinishing)
    }

    @Test
    fun theBottomBarsSwitchThePanelsAndTheHeading() {
        val create = open(CreateActivity::class.java)
        val main = create.findViewById<BottomNavigationView>(R.id.bnv_Main)
        val brush = create.findViewById<BottomNavigationView>(R.id.bnv_brush)
        val heading = create.findViewById<TextView>(R.id.main_heading_text)
        // The five panels; exactly one of them must be visible after each choice.
        val panels = listOf(R.id.tattoo_main_card, R.id.background_main_card, R.id.text_card2, R.id.effect_main_card, R.id.brush_opacity)
        fun shown() = panels.filter { create.findViewById<View>(it).visibility == View.VISIBLE }
        for ((item, title, panel) in listOf(
            Triple(R.id.bg, "Background", R.id.background_main_card),
            Triple(R.id.text, "Text", R.id.text_card2),
            Triple(R.id.effect, "Effects", R.id.effect_main_card),
            Triple(R.id.tattoo, "Tattoos", R.id.tattoo_main_card),
            Triple(R.id.brush, "Brush", R.id.brush_opacity)
        )) {
            main.selectedItemId = item
            assertEquals(title, heading.text)
            assertEquals(listOf(panel), shown())
        }
        // Choosing brush swaps the main bar for the brush bar, which starts on the normal brush.
        assertEquals(View.VISIBLE, brush.visibility)
        assertEquals(View.INVISIBLE, main.visibility)
        assertTrue(brush.menu.findItem(R.id.normal_brush).isChecked)

        // The back item on the brush bar returns to the tattoo panel and shows the main bar again
        // with tattoo selected.
        brush.selectedItemId = R.id.back_toMain_navBar
        assertEquals("Tattoos", heading.text)
        assertEquals(listOf(R.id.tattoo_main_card), shown())
        assertEquals(View.VISIBLE, main.visibility)
        assertEquals(R.id.tattoo, main.selectedItemId)
    }
}
