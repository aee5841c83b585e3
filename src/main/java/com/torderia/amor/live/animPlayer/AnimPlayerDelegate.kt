/*
 * Queues animation entities and plays them in the SVGAImageView one at a time, each once. start
 * enqueues an entity and calls next when nothing is playing, and the view's finish callback calls
 * next again. next downloads and decodes the next entity's address with SVGAParser. A decode error
 * or a malformed URL skips to the entity after it.
 */
package com.torderia.amor.live.animPlayer

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.MalformedURLException
import java.net.URL

/** Plays the animations given to it in a view, one after another, each once. */
class AnimPlayerDelegate(private val view: SVGAImageView) {
    /** An animation to play: its resource address and, where known, its name. */
    interface Entity {
        val animUrl: String?
        val animName: String?
            get() = null
    }

    private val parser = SVGAParser(view.context)
    private val queue = ArrayDeque<Entity>()
    private var playing = false

    init {
        view.loops = 1
        view.setCallback(object : SVGACallback {
            override fun onFinished() = next()
        })
    }

    fun start(entity: Entity) {
        if (entity.animUrl.isNullOrEmpty()) return
        queue.addLast(entity)
        if (!playing) next()
    }

    /** Drops what is waiting and ends the one playing. */
    fun stop() {
        queue.clear()
        playing = false
        view.stopAnimation(true)
    }

    private fun next() {
        val entity = queue.removeFirstOrNull()
        // playing mirrors whether an entity was taken, so an empty queue leaves the delegate idle
        // until the next start.
        playing = entity != null
        if (entity == null) return
        try {
            parser.decodeFromURL(URL(entity.animUrl), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // A decode that finishes after stop finds playing false and is not shown.
                    if (!playing) return
                    view.setVideoItem(videoItem)
                    view.startAnimation()
                }

                override fun onError() = next()
            })
        } catch (e: MalformedURLException) {
            next()
        }
    }
}
