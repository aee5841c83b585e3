package com.torderia.amor.live.view

import android.content.Context
import android.util.AttributeSet

/** A user's charm level as a small "Lv.N" tag. */
class CharmTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LevelTagView(context, attrs, "#FF3D7F")
