package com.torderia.amor.live.view

import android.content.Context
import android.util.AttributeSet

/** A user's wealth level as a small "Lv.N" tag. */
class WealthTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LevelTagView(context, attrs, "#FFAC0B")
