/*
 * Base for anything placed on a StickerView. Subclasses give a size and draw inside their own box,
 * and the shared matrix places that box on the view. contains() tests a touch by mapping it back
 * through the inverted matrix.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker.stickers

import android.graphics.Canvas
import android.graphics.Matrix

/**
 * A picture on a StickerView. The matrix maps the sticker's own width x height box onto the view,
 * so moving, scaling and turning it only changes the matrix.
 */
abstract class Sticker {
    val matrix = Matrix()

    abstract val width: Int
    abstract val height: Int

    /** Draws the sticker in its own coordinates; StickerView applies the matrix. */
    abstract fun draw(canvas: Canvas)

    /** Whether the view point (x, y) falls inside the sticker's box. */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        matrix.invert(inverse)
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }
}
