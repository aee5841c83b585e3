/*
 * An ImageSpan that centres its drawable on the text rather than the baseline. The drawable's
 * bounds must be set first, since they give both the width and the height.
 */
package com.torderia.amor.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image span centred on the text line instead of sitting on the baseline. */
class VerticalCenterImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    /**
     * Widens the line metrics so that an image taller than the text still fits, centred.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val font = paint.fontMetricsInt
            // Ascent is negative, so center is the offset from the baseline to the text's middle.
            val center = (font.descent + font.ascent) / 2
            fm.ascent = minOf(font.ascent, center - bounds.height() / 2)
            fm.top = minOf(font.top, fm.ascent)
            fm.descent = maxOf(font.descent, center + bounds.height() / 2)
            fm.bottom = maxOf(font.bottom, fm.descent)
        }
        // The width is bounds.right, so a drawable whose bounds aren't set gets zero width.
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val font = paint.fontMetricsInt
        canvas.save()
        // Example: ascent -20 and descent 6 give a center of -7, so a 30 px image starts at y -
        // 22.
        canvas.translate(x, (y + (font.descent + font.ascent) / 2 - d.bounds.height() / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
