package com.torderia.amor.mvp.view

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/** The player of a caller's video introduction behind the ringing page. */
class JzvdCustomStdTikTok @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JzvdStd(context, attrs)
