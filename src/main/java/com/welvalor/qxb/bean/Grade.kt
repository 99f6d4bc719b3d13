/*
 * Moves a list of Content through a Parcel as a count followed by each Content in order. CREATOR
 * reads the same layout back, so writeToParcel and createFromParcel must change together.
 */
package com.welvalor.qxb.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

@Deprecated("多余的包装类")
data class Grade( val contents : ArrayList<Content>) : Parcelable{
    companion object CREATOR : Parcelable.Creator<Grade> {
        override fun createFromParcel(parcel: Parcel): Grade {
            val size = parcel.readInt()
            val contents = ArrayList<Content>(size)
            for (i in 0 until size) {
                // Each Content is rebuilt with its parcelize creator, which must match how
                // Content.writeToParcel wrote it.
                contents.add(parcelableCreator<Content>().createFromParcel(parcel))
            }
            return Grade(contents)
        }
        override fun newArray(size: Int): Array<Grade?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contents.size)
        contents.forEach { content ->
            content.writeToParcel(parcel, flags)
        }
    }

}
