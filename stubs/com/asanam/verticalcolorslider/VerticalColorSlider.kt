// Stand-in for VerticalColorSlider of the com.asanam.verticalcolorslider library, which no registry
// here serves: written from its callers in CreateActivity, with only the members they use.
package com.asanam.verticalcolorslider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.graphics.ColorUtils

/** A vertical strip of colours; a touch picks the colour at its height and tells the listener. */
class VerticalColorSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnColorChangeListener {
        fun onColorChange(selectedColor: Int)
    }

    private val colors = intArrayOf(
        Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE, Color.BLACK
    )
    private val paint = Paint()
    private var listener: OnColorChangeListener? = null

    fun setOnColorChangeListener(listener: OnColorChangeListener) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        paint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(), colors, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The same stops as the gradient, evenly spaced from top to bottom.
        val position = (event.y / height).coerceIn(0f, 1f) * (colors.size - 1)
        val index = position.toInt().coerceAtMost(colors.size - 2)
        listener?.onColorChange(ColorUtils.blendARGB(colors[index], colors[index + 1], position - index))
        return true
    }
}
