/*
 * An SVGAImageView that hands queueing and playing to an AnimPlayerDelegate built on itself, so
 * the animations given to start play one after another.
 */
package com.torderia.amor.live.animPlayer

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView

/** A full-screen view playing gift and mount animations in turn. */
class AnimPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SVGAImageView(context, attrs) {
    private val delegate = AnimPlayerDelegate(this)

    fun start(entity: AnimPlayerDelegate.Entity) = delegate.start(entity)

    fun stop() = delegate.stop()
}
