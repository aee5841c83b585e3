/*
 * Base of the coloured level tags: a subclass passes its background colour string, which is parsed
 * once at construction, and setData writes the level text.
 */
package com.torderia.amor.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A user's level as a small "Lv.N" tag on a background of its own colour. */
open class LevelTagView(context: Context, attrs: AttributeSet?, background: String) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        textSize = 10f
        setTextColor(Color.WHITE)
        // parseColor throws IllegalArgumentException on a malformed string, so a subclass colour
        // must be "#RRGGBB" or "#AARRGGBB".
        setBackgroundColor(Color.parseColor(background))
    }

    fun setData(level: Int) {
        text = "Lv.$level"
    }
}
