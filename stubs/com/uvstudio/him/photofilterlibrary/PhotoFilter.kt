// Stand-in for PhotoFilter of the com.uvstudio.him.photofilterlibrary library, which no registry
// here serves: written from its callers in CreateActivity, with only the filters they use.
package com.uvstudio.him.photofilterlibrary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/** Each filter returns a new bitmap of the same size; the one it is given is left as it is. */
class PhotoFilter {

    /** Transparent: the picture at half its opacity. */
    fun two(context: Context, bitmap: Bitmap): Bitmap = filter(bitmap, Paint().apply { alpha = 128 })

    /** Multiply: every pixel multiplied by a warm brown, which darkens it. */
    fun eight(context: Context, bitmap: Bitmap): Bitmap =
        filter(bitmap, Paint().apply { colorFilter = PorterDuffColorFilter(0xFFC08040.toInt(), PorterDuff.Mode.MULTIPLY) })

    /** Overlay: a blue laid over the picture in overlay mode, keeping its lights and darks. */
    fun sixteen(context: Context, bitmap: Bitmap): Bitmap =
        filter(bitmap, Paint().apply { colorFilter = PorterDuffColorFilter(0xFF3070C0.toInt(), PorterDuff.Mode.OVERLAY) })

    private fun filter(bitmap: Bitmap, paint: Paint): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(output).drawBitmap(bitmap, 0f, 0f, paint)
        return output
    }
}
