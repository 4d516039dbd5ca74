/*
 * Checks the template gallery: the list holds every template, and tapping a row starts the editor
 * with that template's drawable, which the editor then loads and shows.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.app
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.centre
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.open
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.tapRow
import com.design.tattoo.maker.tattoodesign.tattoomaker.TestSupport.waitFor

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplatesActivityTest {

    @Before
    fun startHost() = TestSupport.startHost()

    @Test
    fun everyTemplateIsListedAndATapOpensItInTheEditor() {
        val templates = open(TemplatesActivity::class.java)
        val list = templates.findViewById<RecyclerView>(R.id.template_recyclerView)
        // The screen must list 22 rows, one per template.
        assertEquals(22, list.adapter!!.itemCount)

        // Row 3, the fourth, must map to R.drawable.four, passed as a resource id along with value
        // 2.
        tapRow(list, 3)
        val editor = shadowOf(templates).nextStartedActivity
        assertEquals(CreateActivity::class.java.name, editor.component!!.className)
        assertEquals(2, editor.getIntExtra("value", 0))
        assertEquals(R.drawable.four, editor.getIntExtra("image_from_templates", 0))

        val create = open(CreateActivity::class.java, editor)
        val photo = create.findViewById<ImageView>(R.id.imageView)
        // The image arrives asynchronously, so the test polls until a drawable is set.
        waitFor("the template") { photo.drawable != null }
        val art = (ContextCompat.getDrawable(app, R.drawable.four) as BitmapDrawable).bitmap
        // The rendered centre of the editor's image must equal the template art's pixel at (45,
        // 60), so the view shows this template's art.
        assertEquals(art.getPixel(45, 60), centre(photo))
    }
}
