/*
 * Draws text with a coloured outline. First onDraw lets TextView draw everything else with the
 * text made transparent. Then it strokes each laid-out line in the configured colour and width,
 * and fills the same lines on top in the real text colour. The stroke settings come from the
 * StrokeTextView styled attributes at inflation, with defaults of red and 3. The setters can
 * change them later and invalidate the view to redraw. The shared text Paint is changed during
 * drawing and put back afterwards.
 */
package com.torderia.amor.mvp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torderia.amor.R

class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeColor = Color.RED
    /**
     * getDimension returns pixels, so the default of 3 means 3 px. An XML value such as 2dp is
     * scaled by screen density.
     */
    private var strokeWidth = 3f

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.StrokeTextView)
            strokeColor = typedArray.getColor(R.styleable.StrokeTextView_strokeColor, Color.RED)
            strokeWidth =
                typedArray.getDimension(R.styleable.StrokeTextView_strokeWidth, 3f)
            typedArray.recycle()
        }
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val textColor = currentTextColor
        // The text is hidden for the super call so TextView does not paint glyphs without an
        // outline underneath. The colour is restored right after, so currentTextColor stays
        // correct for the fill pass.
        setTextColor(Color.TRANSPARENT)
        super.onDraw(canvas)
        setTextColor(textColor)

        // This is TextView's own paint, so each property changed below is saved here and restored
        // at the end.
        val paint = paint
        val oldStyle = paint.style
        val oldColor = paint.color
        val oldStrokeWidth = paint.strokeWidth

        layout?.let { layout ->
            val text = text.toString()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor
            // Drawing goes line by line using the layout's start and end offsets, so the wrapping
            // matches the layout TextView computed.
            for (i in 0 until layout.lineCount) {
                val lineText = text.substring(layout.getLineStart(i), layout.getLineEnd(i))
                // The position is shifted by the padding, compound drawables and vertical gravity
                // offset, as TextView places its text. For example, a total top of 8 and line
                // baseline 30 give y = 38.
                canvas.drawText(
                    lineText,
                    totalPaddingLeft + layout.getLineLeft(i),
                    (totalPaddingTop + layout.getLineBaseline(i)).toFloat(),
                    paint
                )
            }

            paint.style = Paint.Style.FILL
            paint.color = textColor
            paint.strokeWidth = oldStrokeWidth
            // The fill pass runs after the stroke, so the solid glyphs cover the inner half of the
            // centred outline and only the outer edge stays visible.
            for (i in 0 until layout.lineCount) {
                val lineText = text.substring(layout.getLineStart(i), layout.getLineEnd(i))
                canvas.drawText(
                    lineText,
                    totalPaddingLeft + layout.getLineLeft(i),
                    (totalPaddingTop + layout.getLineBaseline(i)).toFloat(),
                    paint
                )
            }
        }
        paint.style = oldStyle
        paint.color = oldColor
        paint.strokeWidth = oldStrokeWidth
    }
}
