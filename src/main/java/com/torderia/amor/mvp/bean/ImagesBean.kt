/*
 * A Serializable media record. id() returns the id property, and the two can sit side by side
 * because the property's JVM getter is getId.
 */
package com.torderia.amor.mvp.bean

import java.io.Serializable

/**
 * A picture or video of an album or a post: thumbnail, large image and the media file; status 1 is
 * approved; video 1 marks a video.
 */
class ImagesBean : Serializable {
    var id: Long = 0
    var image: String? = null
    var largeImage: String? = null
    var resourcePath: String? = null
    var video = 0
    var status = 0
    var realPerson = false
    var width = 0
    var height = 0

    fun id(): Long = id
}
