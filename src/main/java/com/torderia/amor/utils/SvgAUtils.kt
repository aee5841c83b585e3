/*
 * Plays SVGA animations loaded from URLs, one after another, in one view. playing is true while an
 * item is loading or animating, so later URLs only join the queue.
 */
package com.torderia.amor.utils

import android.content.Context
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.MalformedURLException
import java.net.URL

/** Plays SVGA animations from URLs in one view, queued one after another. */
class SvgAUtils(context: Context?, private val view: SVGAImageView) {
    private val parser = SVGAParser(context ?: view.context)
    private val queue = ArrayDeque<String>()
    private var playing = false

    /** [repeat] loops each animation until stopped; otherwise each plays once and the next follows. */
    fun initAnimator(repeat: Boolean) {
        // In SVGAImageView, loops 0 repeats without end and 1 plays once.
        view.loops = if (repeat) 0 else 1
        // Only this callback moves the queue on when an animation finishes, so initAnimator must
        // be called before startAnimator.
        view.setCallback(object : SVGACallback {
            override fun onFinished() = playNext()
        })
    }

    fun startAnimator(url: String?) {
        // Null or empty URLs are dropped.
        if (url.isNullOrEmpty()) return
        queue.addLast(url)
        if (!playing) playNext()
    }

    private fun playNext() {
        val url = queue.removeFirstOrNull()
        playing = url != null
        if (url == null) {
            // Once the queue is empty, playing turns false and the view stops and clears its
            // animation.
            view.stopAnimation(true)
            return
        }
        val completion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                view.setVideoItem(videoItem)
                view.startAnimation()
            }

            // A failed decode skips straight to the next URL.
            override fun onError() = playNext()
        }
        try {
            parser.decodeFromURL(URL(url), completion)
        } catch (e: MalformedURLException) {
            // A malformed URL is skipped the same way.
            playNext()
        }
    }
}
