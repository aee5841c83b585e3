/*
 * One feed entry: its author, the post, its media and the like flag. itemType is a PostType
 * constant, and the constants' names are exactly the lowercase strings image and video.
 */
package com.torderia.amor.mvp.bean

/** A post of the moments feed with its author; liked is 1 when this user likes it. */
class DynamicBean {
    enum class PostType { image, video }

    var user: UserBean? = null
    var itemType: PostType? = null
    var images: List<ImagesBean>? = null
    var post: Post? = null
    var liked = 0
    var isShowTranslate = false
    var translateStatus = false

    class Post {
        var id: Long = 0
        var content: String? = null
        var postTranslate: String? = null
        var likeCount: Int? = null
    }
}
