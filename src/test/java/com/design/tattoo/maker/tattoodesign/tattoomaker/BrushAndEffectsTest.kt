/*
 * Robolectric tests of the editor's brush and effect panels. Each test starts from
 * TestSupport.startHost, opens CreateActivity and drives it the way a user would: touching the
 * colour slider, dragging across the layer stack, clicking buttons and choosing bottom-bar items.
 * Results are checked as pixels of rendered views. The brush tests cover colour, undo and redo,
 * the colour dialog, blur, and drawing switched off. The effect tests run each effect against
 * Normal, for a gallery photo with a background and for a template.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager

import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.centre
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.drag
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.open
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.picture
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.render
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.settle
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.tapRow
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.touch
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes Canvas drawing real, so rendered pixels hold actual colours that can
 * be compared.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrushAndEffectsTest {

    @Before
    fun startHost() = TestSupport.startHost()

    /**
     * Opens an empty editor and chooses the brush item on the main bar, which the drawing checks
     * below depend on.
     */
    private fun brushMode(): CreateActivity {
        val create = open(CreateActivity::class.java)
        create.findViewById<BottomNavigationView>(R.id.bnv_Main).selectedItemId = R.id.brush
        return create
    }

    @Test
    fun aStrokeShowsInTheChosenColourAndUndoRedoTakeItAwayAndBack() {
        val create = brushMode()
        val layers = create.findViewById<RelativeLayout>(R.id.fullView)
        val drawing = create.findViewById<View>(R.id.drawingView)
        // A third of the layer height keeps the lines at y, 2y and 2.5y apart and inside the
        // layer.
        val y = layers.height / 3f
        // Reads one pixel of the drawing layer at its horizontal centre, which every stroke here
        // crosses because each one runs from 10 to width - 10.
        fun at(line: Float) = render(drawing).getPixel(layers.width / 2, line.toInt())

        // The top of the brush colour slider is red.
        touch(create.findViewById(R.id.brush_color_slider), MotionEvent.ACTION_DOWN, 5f, 0f)
        // The drag is sent to the whole layer stack rather than to the drawing view, so it also
        // shows that the touch reaches the drawing layer.
        drag(layers, 10f, y, layers.width - 10f, y)
        assertEquals(Color.RED, at(y))
        create.findViewById<ConstraintLayout>(R.id.undo_button).performClick()
        // After undo the pixel is transparent: nothing else in the drawing layer covers that spot.
        assertEquals(Color.TRANSPARENT, at(y))
        create.findViewById<ConstraintLayout>(R.id.redo_button).performClick()
        assertEquals(Color.RED, at(y))

        // The colour picker dialog's colour (black, as it opens) reaches the strokes that follow.
        create.findViewById<ConstraintLayout>(R.id.brush_color_btn).performClick()
        settle()
        val picker = create.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        drag(layers, 10f, 2 * y, layers.width - 10f, 2 * y)
        assertEquals(Color.BLACK, at(2 * y))
        // The red stroke keeps its colour, because a new colour reaches only the strokes drawn
        // after it.
        assertEquals(Color.RED, at(y))

        // A blurred stroke spreads past its width (40), where a normal one leaves nothing.
        assertEquals(0, Color.alpha(at(y + 25)))
        create.findViewById<BottomNavigationView>(R.id.bnv_brush).selectedItemId = R.id.blur_brush
        drag(layers, 10f, 2.5f * y, layers.width - 10f, 2.5f * y)
        assertTrue(Color.alpha(at(2.5f * y + 25)) > 0)
    }

    @Test
    fun withDrawingOffATouchDrawsNothing() {
        val create = brushMode()
        // The back item on the brush bar turns drawing off before the drag.
        create.findViewById<BottomNavigationView>(R.id.bnv_brush).selectedItemId = R.id.back_toMain_navBar
        val layers = create.findViewById<RelativeLayout>(R.id.fullView)
        val drawing = create.findViewById<View>(R.id.drawingView)
        drag(layers, 10f, 40f, layers.width - 10f, 40f)
        assertEquals(Color.TRANSPARENT, render(drawing).getPixel(layers.width / 2, 40))
    }

    @Test
    fun eachEffectFiltersThePhotoAndTheBackgroundAndNormalRestoresThem() {
        val grey = Color.rgb(128, 128, 128)
        // Value 5 opens the editor on a gallery URI, here a 40 by 20 picture in plain grey.
        val create = open(CreateActivity::class.java, Intent()
            .putExtra("value", 5)
            .putExtra("image_from_gallery", Uri.fromFile(picture("grey.png", 40, 20, grey)).toString()))
        val photo = create.findViewById<ImageView>(R.id.imageView)
        val background = create.findViewById<ImageView>(R.id.imageView1)
        waitFor("the photo") { photo.drawable != null }
        val main = create.findViewById<BottomNavigationView>(R.id.bnv_Main)
        main.selectedItemId = R.id.bg
        tapRow(create.findViewById(R.id.bg_recyclerView), 0)
        waitFor("the background") { background.drawable != null }
        // The background's centre colour before any effect, kept to compare with after each one.
        val plain = centre(background)
        assertEquals(grey, centre(photo))

        main.selectedItemId = R.id.effect
        // Each effect must change both the photo and the background, and Normal must bring both
        // back to their first colours before the next effect is tried.
        for (effect in listOf(R.id.overlay_button, R.id.multiply_button, R.id.transparent_button)) {
            create.findViewById<LinearLayout>(effect).performClick()
            assertNotEquals(grey, centre(photo))
            assertNotEquals(plain, centre(background))
            create.findViewById<LinearLayout>(R.id.normal_button).performClick()
            assertEquals(grey, centre(photo))
            assertEquals(plain, centre(background))
        }

        // Removing the background after an effect leaves Normal able to restore the photo.
        create.findViewById<LinearLayout>(R.id.overlay_button).performClick()
        create.findViewById<ImageView>(R.id.none_bg).performClick()
        create.findViewById<LinearLayout>(R.id.normal_button).performClick()
        assertEquals(grey, centre(photo))
    }

    @Test
    fun normalRestoresTheTemplateOfThisSessionNotAPhotoOfAnEarlierOne() {
        val earlier = Uri.fromFile(picture("earlier.png", 40, 20, Color.BLUE)).toString()
        // Stores a blue photo under "front_image" as if an earlier session had left it there;
        // Normal must not bring that one back over the template.
        PreferenceManager.getDefaultSharedPreferences(TestSupport.app).edit().putString("front_image", earlier).commit()
        val create = open(CreateActivity::class.java, Intent().putExtra("value", 2).putExtra("image_from_templates", R.drawable.ten))
        val photo = create.findViewById<ImageView>(R.id.imageView)
        waitFor("the template") { photo.drawable != null }
        val template = centre(photo)
        create.findViewById<LinearLayout>(R.id.overlay_button).performClick()
        assertNotEquals(template, centre(photo))
        create.findViewById<LinearLayout>(R.id.normal_button).performClick()
        assertEquals(template, centre(photo))
    }
}
