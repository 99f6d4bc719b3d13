/*
 * Holds two playback flags and four text fields and moves them through a Parcel in a fixed order;
 * being Serializable as well, it can also go through Java serialization.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class IseContent(
    var isPlay: Boolean = true,
    var isSlowPlay: Boolean = true,
    var playContentEn: String = "",
    var playContentCn: String = "",
    var playUrlSlow: String = "",
    var playUrl: String = ""
) :
    Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag travels as an int, 1 for true and 0 for false, and reading treats any nonzero
        // value as true.
        dest.writeInt(if (isPlay) 1 else 0)
        dest.writeInt(if (isSlowPlay) 1 else 0)
        dest.writeString(playContentEn)
        dest.writeString(playContentCn)
        dest.writeString(playUrlSlow)
        dest.writeString(playUrl)
    }

    companion object CREATOR : Parcelable.Creator<IseContent> {
        override fun createFromParcel(parcel: Parcel): IseContent {
            // Arguments are read in the write order: both flags, then playContentEn,
            // playContentCn, playUrlSlow and playUrl.
            return IseContent(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IseContent?> {
            return arrayOfNulls(size)
        }
    }
}
