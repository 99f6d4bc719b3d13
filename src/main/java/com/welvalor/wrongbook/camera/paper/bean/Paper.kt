/*
 * Holds one page's colour and binary picture paths plus an index, and makes it Parcelable to pass
 * between screens.
 */
package com.welvalor.wrongbook.camera.paper.bean

import android.os.Parcel
import android.os.Parcelable

data class Paper(var colorPicture: String, var binaryPicture: String, val index:Int): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorPicture)
        parcel.writeString(binaryPicture)
        parcel.writeInt(index)
    }

    class Creator : Parcelable.Creator<Paper> {
        /**
         * Reads must follow writeToParcel's order (colour, binary, index); the !! throws if a null
         * string arrives.
         */
        override fun createFromParcel(parcel: Parcel) = Paper(parcel.readString()!!, parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<Paper>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Paper> = Creator()
    }
}
