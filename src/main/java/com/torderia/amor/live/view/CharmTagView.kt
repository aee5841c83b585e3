package com.torderia.amor.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A user's charm level as a small "Lv.N" tag. */
class CharmTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        textSize = 10f
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#FF3D7F"))
    }

    fun setData(level: Int) {
        text = "Lv.$level"
    }
}
