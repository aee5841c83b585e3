/*
 * The list and each path stay null until set; status defaults to 0.
 */
package com.torderia.amor.entity

/** My private (paid) album: the pictures with their review status (1 approved). */
class PrivatePictureEntity {
    var list: List<Picture>? = null

    class Picture {
        var id: Long = 0
        var path: String? = null
        var status = 0
    }
}
