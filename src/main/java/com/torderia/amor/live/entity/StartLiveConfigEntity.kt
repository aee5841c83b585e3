/*
 * Carries the start-live answer between activities as a Parcelable, writing the three strings and
 * then the serialized rtc config in a fixed order.
 */
package com.torderia.amor.live.entity

import android.os.Parcel
import android.os.Parcelable
import com.torderia.amor.entity.RtcConfigEntity

/** What going live needs (the backend's answer to a live start): the stream, its room and token, the video-cloud settings. */
class StartLiveConfigEntity(
    var streamId: String = "",
    var roomId: String = "",
    var token: String? = null,
    var rtcConfig: RtcConfigEntity? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(streamId)
        dest.writeString(roomId)
        dest.writeString(token)
        dest.writeSerializable(rtcConfig)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StartLiveConfigEntity> {
            // Fields are read back in the order writeToParcel wrote them; a null stream or room id
            // comes back as empty, while token and rtcConfig may stay null.
            override fun createFromParcel(source: Parcel) = StartLiveConfigEntity(
                source.readString() ?: "", source.readString() ?: "", source.readString(),
                @Suppress("DEPRECATION") source.readSerializable() as RtcConfigEntity?
            )

            override fun newArray(size: Int) = arrayOfNulls<StartLiveConfigEntity>(size)
        }
    }
}
