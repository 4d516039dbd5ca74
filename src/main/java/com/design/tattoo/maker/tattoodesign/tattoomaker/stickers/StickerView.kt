/*
 * Keeps stickers in a list whose order is the drawing order, draws each through its own matrix,
 * and outlines the current one when showBorder is set and the view is unlocked. On ACTION_DOWN,
 * select picks the sticker and startGesture saves its matrix and the touch point. Each ACTION_MOVE
 * then rebuilds the matrix from that saved copy, so every move is measured from the start of the
 * gesture. A second finger going down or up takes a new snapshot, so the gesture carries on from
 * where the sticker stands.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker.stickers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.design.tattoo.maker.tattoodesign.tattoomaker.R

import kotlin.math.atan2
import kotlin.math.hypot

/**
 * A layer of stickers, drawn in the order they were added. Unlocked, a touch selects the topmost
 * sticker under it as currentSticker, one finger drags it and two fingers scale and turn it; a touch
 * that hits no sticker clears the selection and goes on to the view's own click handling. Locked,
 * the stickers are left alone, the border is hidden and a tap only reaches the click listener.
 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val stickers = ArrayList<Sticker>()
    var currentSticker: Sticker? = null
        private set
    private var locked = false
    private val showBorder: Boolean
    private val bringToFrontCurrentSticker: Boolean
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    // The gesture under way: whether it moves a sticker, and where it started.
    private var moving = false
    private val startMatrix = Matrix()
    private var startX = 0f
    private var startY = 0f
    private var startDistance = 0f
    private var startAngle = 0f

    init {
        // Without attributes, the border is off, no sticker is raised to the top, and the border
        // is black at alpha 128, which is about half opaque.
        val a = context.obtainStyledAttributes(attrs, R.styleable.StickerView)
        showBorder = a.getBoolean(R.styleable.StickerView_showBorder, false)
        bringToFrontCurrentSticker = a.getBoolean(R.styleable.StickerView_bringToFrontCurrentSticker, false)
        borderPaint.color = a.getColor(R.styleable.StickerView_borderColor, Color.BLACK)
        borderPaint.alpha = a.getInteger(R.styleable.StickerView_borderAlpha, 128)
        a.recycle()
    }

    /** Adds the sticker as the current one; position 1 centres it, any other puts it at the top left. */
    fun addSticker(sticker: Sticker, position: Int) {
        sticker.matrix.reset()
        if (position == 1) {
            // Centres the sticker's box in the view. For example, a 200 x 100 sticker in a 1000 x
            // 800 view is translated by (400, 350).
            sticker.matrix.setTranslate((width - sticker.width) / 2f, (height - sticker.height) / 2f)
        }
        stickers.add(sticker)
        currentSticker = sticker
        invalidate()
    }

    /** Puts the sticker in the current one's place, keeping where it stands; false without a current one. */
    fun replace(sticker: Sticker): Boolean {
        val current = currentSticker ?: return false
        sticker.matrix.set(current.matrix)
        stickers[stickers.indexOf(current)] = sticker
        currentSticker = sticker
        invalidate()
        return true
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (sticker in stickers) {
            canvas.save()
            canvas.concat(sticker.matrix)
            sticker.draw(canvas)
            canvas.restore()
        }
        val current = currentSticker
        if (showBorder && !locked && current != null) {
            val w = current.width.toFloat()
            val h = current.height.toFloat()
            val corners = floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h)
            current.matrix.mapPoints(corners)
            val border = Path()
            border.moveTo(corners[0], corners[1])
            for (i in 2 until 8 step 2) border.lineTo(corners[i], corners[i + 1])
            border.close()
            canvas.drawPath(border, borderPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // This is decided once per gesture; moving keeps its value until the next ACTION_DOWN.
            moving = !locked && select(event.x, event.y)
            if (moving) startGesture(event, 0)
        }
        // A gesture that missed every sticker, and any gesture while locked, goes to View's own
        // handling, which is what delivers the clicks.
        if (!moving) return super.onTouchEvent(event)
        val sticker = currentSticker ?: return true
        when (event.actionMasked) {
            // A second finger restarts from the sticker's present matrix, taking the two-finger
            // midpoint, distance and angle as the new start.
            MotionEvent.ACTION_POINTER_DOWN -> startGesture(event, 0)
            // The finger that stays leads the drag from here.
            MotionEvent.ACTION_POINTER_UP -> startGesture(event, if (event.actionIndex == 0) 1 else 0)
            MotionEvent.ACTION_MOVE -> {
                sticker.matrix.set(startMatrix)
                // startDistance is 0 when the gesture began with one finger, so a two-finger move
                // never divides by it.
                if (event.pointerCount >= 2 && startDistance > 0f) {
                    val midX = (event.getX(0) + event.getX(1)) / 2
                    val midY = (event.getY(0) + event.getY(1)) / 2
                    // For example, fingers that started 20 apart and are now 40 apart give a scale
                    // of 2, applied around the present midpoint.
                    val scale = distance(event) / startDistance
                    // The translation comes first, so the starting midpoint lands on the present
                    // one. Scaling and turning then happen about that point, so the spot between
                    // the fingers stays under them.
                    sticker.matrix.postTranslate(midX - startX, midY - startY)
                    sticker.matrix.postScale(scale, scale, midX, midY)
                    sticker.matrix.postRotate(angle(event) - startAngle, midX, midY)
                } else {
                    sticker.matrix.postTranslate(event.x - startX, event.y - startY)
                }
                invalidate()
            }
        }
        return true
    }

    /** Makes the topmost sticker under (x, y) the current one; false, and no current one, when none is there. */
    private fun select(x: Float, y: Float): Boolean {
        val hit = stickers.lastOrNull { it.contains(x, y) }
        currentSticker = hit
        // Moving the hit to the end of the list draws it on top from now on.
        if (hit != null && bringToFrontCurrentSticker) {
            stickers.remove(hit)
            stickers.add(hit)
        }
        invalidate()
        return hit != null
    }

    /** Records the start of a drag (one pointer, the lead) or of a pinch (two pointers). */
    private fun startGesture(event: MotionEvent, lead: Int) {
        currentSticker?.let { startMatrix.set(it.matrix) }
        // On ACTION_POINTER_UP the event still counts the finger being lifted, so that case takes
        // the one-finger branch, with the finger that stays as the lead.
        if (event.pointerCount >= 2 && event.actionMasked != MotionEvent.ACTION_POINTER_UP) {
            startX = (event.getX(0) + event.getX(1)) / 2
            startY = (event.getY(0) + event.getY(1)) / 2
            startDistance = distance(event)
            startAngle = angle(event)
        } else {
            startX = event.getX(lead)
            startY = event.getY(lead)
            startDistance = 0f
        }
    }

    private fun distance(event: MotionEvent) =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun angle(event: MotionEvent) = Math.toDegrees(
        atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())
    ).toFloat()
}
