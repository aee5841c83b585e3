/*
 * Serializable user profile whose raw fields hold server values. Computed getters turn these into
 * display data: formatted counts, a local creation time, an IM username and region drawable ids.
 * Most fields have private setters, but id, portrait, nickname, intro, greeted, liked and vehicle
 * are publicly writable. The region helpers need an Android Context to resolve drawables from the
 * app package.
 */
package com.torderia.amor.mvp.bean

import android.content.Context
import com.base.common.util.StringUtils
import com.torderia.amor.utils.DateTimeUtil
import com.torderia.amor.utils.NumberUtils
import java.io.Serializable
import java.util.Locale

open class UserBean : Serializable {
    var id: Long = 0
    var avatar: String? = null
        private set
    /**
     * Falls back to avatar whenever the stored portrait is null.
     */
    var portrait: String? = null
        get() = if (field != null) field else avatar
    var cuteId: Long = 0
        private set
    var inCall = 0
        private set

    var region: String? = null
        private set

    /**
     * Builds a drawable name from the lowercased region and asks Resources for its id.
     * getIdentifier returns 0 when no such drawable exists, so callers must check for 0.
     * Locale.ROOT keeps case mapping independent of the device locale.
     */
    fun getRegionIv(context: Context): Int {
        return context.resources.getIdentifier(
            "icon_counties_square_" + region?.lowercase(Locale.ROOT),
            "drawable",
            context.packageName
        )
    }

    /**
     * Same lookup as getRegionIv, but with the rectangle name prefix.
     */
    fun getRectRegionIv(context: Context): Int {
        return context.resources.getIdentifier(
            "icon_counties_rectangle_" + region?.lowercase(Locale.ROOT),
            "drawable",
            context.packageName
        )
    }

    var nickname: String? = null
    var age = 0
        private set

    //宣言
    var intro: String? = null

    //视频宣言
    var videoIntro: String? = null
        private set
    var createdAt: String? = null
        private set
    var job: String? = null
        private set
    var tags: String? = null
        private set
    var langTags: String? = null
        private set
    var greeted: Boolean? = null
    var vipLevel = 0
        private set
    var wealthLevel = 0
        private set
    var charmLevel = 0
        private set
    var status = 0
        private set
    var score = 0
        private set
    var active = 0
        private set
    var realPersonVerified = 0
        private set
    var gender: String? = null
        private set
    var liked = 0
    var relationship: String? = null
        private set
    var height = 0
        private set
    var weight = 0
        private set
    var vehicle: String? = null
    var city: String? = null
        private set
    var constellation: String? = null
        private set
    var postCount = 0
        private set
    var likeCount = 0
        private set
    var fansCount = 0
        private set
    var viewedCount = 0
        private set
    var friendCount = 0
        private set

    /**
     * Integer division truncates: 15500 gives "1W", 2500 gives "2K", and anything up to 999 is
     * shown as is.
     */
    fun getFriendCountText(): String {
        if (friendCount > 9999) {
            return StringUtils.format("%dW", friendCount / 10000)
        } else if (friendCount > 999) {
            return StringUtils.format("%dK", friendCount / 1000)
        }
        return friendCount.toString()
    }

    /**
     * Derived from id with a fixed prefix, e.g. id 42 gives "eve42". It changes whenever id is
     * reassigned.
     */
    val imUsername: String get() = "eve$id"

    fun getPostCountText(): String {
        return NumberUtils.format2KM(postCount)
    }

    val followersCount: String
        get() = NumberUtils.format2KM(fansCount)
    /**
     * followingsCount formats likeCount, not a separate following field.
     */
    val followingsCount: String
        get() = NumberUtils.format2KM(likeCount)
    val visitorCount: String
        get() = NumberUtils.format2KM(viewedCount)

    /**
     * Passes the nullable createdAt to DateTimeUtil for conversion to local date-time text.
     */
    fun getCreatedTime(): String {
        return DateTimeUtil.getInstance().convertServerDateTimeToLocalDateTime(createdAt)
    }

    /**
     * Only the exact string "M" counts as male; null, "m" or any other value gives false.
     */
    val isMale: Boolean get() = (gender == "M")
}
