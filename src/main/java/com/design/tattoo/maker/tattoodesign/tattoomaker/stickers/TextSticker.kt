/*
 * Text laid out over a background drawable. The sticker's size is the drawable's intrinsic size,
 * and a StaticLayout wraps the text inside it with a tenth of the width as padding on each side.
 * Setters that change how much room the text needs drop the layout, and draw rebuilds it on the
 * next frame. Colour and alpha are applied only at draw time, so they need no new layout.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker.stickers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue

/**
 * Draws its drawable with the text over it, centred, in its colour, alpha and typeface. The text is
 * sized to fit inside the drawable, up to the max size. Each setter returns the sticker itself.
 */
class TextSticker(private val context: Context) : Sticker() {
    private var drawable: Drawable? = null
    private var text = ""
    private var textColor = Color.BLACK
    private var alpha = 255
    private var maxTextSize = sp(20f)
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    // Rebuilt by resizeText; null after a change that can alter the fit.
    private var layout: StaticLayout? = null

    override val width get() = drawable?.intrinsicWidth ?: 0
    override val height get() = drawable?.intrinsicHeight ?: 0

    fun setDrawable(drawable: Drawable): TextSticker {
        // mutate() keeps the alpha of this sticker off every other use of the same resource.
        this.drawable = drawable.mutate().apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        layout = null
        return this
    }

    fun setText(text: String): TextSticker {
        this.text = text
        layout = null
        return this
    }

    /** The size in sp that the text starts from before it is shrunk to fit. */
    fun setMaxTextSize(size: Float): TextSticker {
        maxTextSize = sp(size)
        layout = null
        return this
    }

    fun setTextColor(color: Int): TextSticker {
        textColor = color
        return this
    }

    /** 0 (invisible) to 255 (opaque), for the drawable and the text together. */
    fun setAlpha(alpha: Int): TextSticker {
        this.alpha = alpha
        return this
    }

    fun setTypeface(typeface: Typeface): TextSticker {
        paint.typeface = typeface
        layout = null
        return this
    }

    /** Shrinks the text from the max size until all its lines fit inside the drawable. */
    fun resizeText(): TextSticker {
        // For example, a 500 x 300 drawable gives a padding of 50, so lines wrap at 400 pixels and
        // must fit in 200 pixels of height.
        val padding = width / 10
        val available = (width - 2 * padding).coerceAtLeast(1)
        var size = maxTextSize
        // Sizes go down one pixel at a time from the max. The loop ends at the first layout that
        // fits, or once the next size would fall below 1, keeping the last layout even if it is
        // too tall.
        do {
            paint.textSize = size
            @Suppress("DEPRECATION")
            layout = StaticLayout(text, paint, available, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
            size -= 1f
        } while (size >= 1f && layout!!.height > height - 2 * padding)
        return this
    }

    override fun draw(canvas: Canvas) {
        if (layout == null) resizeText()
        drawable?.alpha = alpha
        drawable?.draw(canvas)
        paint.color = textColor
        // The text colour's own alpha is scaled by the sticker's. For example, a colour of alpha
        // 255 drawn at sticker alpha 128 comes out at 128.
        paint.alpha = Color.alpha(textColor) * alpha / 255
        canvas.save()
        // The layout starts at the left padding and is centred in height; centring each line
        // across is left to the layout's own alignment.
        canvas.translate(width / 10f, (height - layout!!.height) / 2f)
        layout!!.draw(canvas)
        canvas.restore()
    }

    private fun sp(size: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.resources.displayMetrics)
}
