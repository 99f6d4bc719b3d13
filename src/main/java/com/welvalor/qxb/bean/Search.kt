/*
 * Carries a list of timestamped entries through an Android Parcel using hand-written Parcelable
 * code. Search writes the entry count and then each Content in order. Its CREATOR reads the count
 * back and rebuilds that many entries through Content's CREATOR, so both sides must keep the same
 * field order.
 */
package com.welvalor.qxb.bean

import android.os.Parcel
import android.os.Parcelable
import com.welvalor.qxb.mmkv.getUserId

data class Search(
    val contents: MutableList<Content>
) : Parcelable {
    /**
     * Each entry defaults millis to the time it is created and id to getUserId(), so only des has
     * to be given. Parceling restores the stored values rather than recomputing them.
     */
    data class Content(
        val millis: Long = System.currentTimeMillis(),
        val id: String = getUserId(),
        val des: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(millis)
            parcel.writeString(id)
            parcel.writeString(des)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                // Reads fields in the order they were written: a long, then two strings. A null
                // string fails the non-null assertion and throws.
                return Content(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contents.size)
        for (value in contents) {
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Search> {
        override fun createFromParcel(parcel: Parcel): Search {
            val size = parcel.readInt()
            val list = ArrayList<Content>(size)
            for (index in 0 until size) {
                list.add(Content.CREATOR.createFromParcel(parcel))
            }
            return Search(list)
        }

        override fun newArray(size: Int): Array<Search?> {
            return arrayOfNulls(size)
        }
    }
}
