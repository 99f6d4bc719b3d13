/*
 * Holds four integer values, each defaulting to zero, and writes them to and rebuilds them from an
 * Android Parcel.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import android.os.Parcelable

data class TXSetting(
    var ld: Int=0,
    var pd: Int=0,
    var ys: Int=0,
    var lj: Int=0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel values carry no keys, so this write order must match the read order in
        // createFromParcel, or fields swap.
        parcel.writeInt(ld)
        parcel.writeInt(pd)
        parcel.writeInt(ys)
        parcel.writeInt(lj)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TXSetting> {
        override fun createFromParcel(parcel: Parcel): TXSetting {
            return TXSetting(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TXSetting?> {
            return arrayOfNulls(size)
        }
    }

}
