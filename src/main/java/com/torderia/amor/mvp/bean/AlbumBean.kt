/*
 * An answer envelope whose data.images holds the pictures; both levels may be null.
 */
package com.torderia.amor.mvp.bean

/** A user's pictures: the album, or a user's post images. */
class AlbumBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var images: List<ImagesBean>? = null
    }
}
