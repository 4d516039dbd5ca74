/*
 * Keeps every stroke as a path with its own copy of the pen, so later pen changes leave finished
 * strokes as they were. onDraw repaints all strokes in order on every frame. undone is a stack of
 * the strokes that undo took away, and it is emptied whenever a new stroke starts. Colour and
 * opacity are folded into a stroke's paint only at the moment it starts.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker.widgets

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The drawing layer. While drawing is on, each touch draws a stroke with the pen as it is set at
 * that moment; while it is off, touches pass through to the layers below. Undo takes the last
 * stroke away and redo puts it back, until a new stroke is drawn.
 */
class DrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = ArrayList<Stroke>()
    private val undone = ArrayList<Stroke>()
    private var drawing = false
    private var color = Color.BLACK
    private var opacity = 255
    private val pen = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 40f
    }

    fun checkStatus(on: Boolean) {
        drawing = on
    }

    fun setColor(color: Int) {
        this.color = color
    }

    /** 0 (invisible) to 255 (opaque), on top of the colour's own alpha. */
    fun setOpacity(opacity: Int) {
        this.opacity = opacity
    }

    fun setStrokeWidth(width: Float) {
        pen.strokeWidth = width
    }

    fun normalBrush() {
        pen.maskFilter = null
        pen.pathEffect = null
    }

    fun blurBrush() {
        pen.maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
        pen.pathEffect = null
    }

    fun smoothBrush() {
        pen.maskFilter = null
        pen.pathEffect = CornerPathEffect(60f)
    }

    fun undo() {
        // Undo with no strokes, or redo with nothing undone, changes nothing but still redraws.
        if (strokes.isNotEmpty()) undone.add(strokes.removeAt(strokes.size - 1))
        invalidate()
    }

    fun redo() {
        if (undone.isNotEmpty()) strokes.add(undone.removeAt(undone.size - 1))
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!drawing) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Paint(pen) copies the pen's width, mask filter and path effect, so the brush
                // buttons affect only later strokes.
                val paint = Paint(pen)
                paint.color = color
                // For example, an opaque colour at opacity 128 gives alpha 128, and a colour of
                // alpha 128 at opacity 128 gives 64.
                paint.alpha = Color.alpha(color) * opacity / 255
                strokes.add(Stroke(Path().apply { moveTo(event.x, event.y) }, paint))
                undone.clear()
            }
            // Each move adds a straight segment from the last point. Other actions, such as
            // ACTION_UP, add nothing but still redraw.
            MotionEvent.ACTION_MOVE -> strokes.last().path.lineTo(event.x, event.y)
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (stroke in strokes) canvas.drawPath(stroke.path, stroke.paint)
    }
}
