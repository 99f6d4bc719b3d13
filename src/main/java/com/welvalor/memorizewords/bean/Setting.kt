/*
 * Holds four integer options, with defaults 0, 1, 1 and 0, and makes them Parcelable.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import android.os.Parcelable

data class Setting(
    var fycs: Int = 0,
    var xxms: Int = 1,
    var fxms: Int = 1,
    var slcts: Int = 0,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes fycs, xxms, fxms and slcts in that order; createFromParcel passes its reads to the
     * constructor by position, so both sides must keep this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(fycs)
        writeInt(xxms)
        writeInt(fxms)
        writeInt(slcts)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Setting> {
            override fun createFromParcel(parcel: Parcel) = parcel.run { Setting(
                readInt(),
                readInt(),
                readInt(),
                readInt(),
            ) }

            override fun newArray(size: Int) = arrayOfNulls<Setting>(size)
        }
    }
}
