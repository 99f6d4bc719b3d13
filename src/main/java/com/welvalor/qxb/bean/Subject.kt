/*
 * Wraps a list of Content items so it can be passed through an Android Parcel. The parcel holds
 * the count followed by each item. createFromParcel reads the count, presizes the list and
 * rebuilds the items with the creator from parcelableCreator.
 */
package com.welvalor.qxb.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Subject(
    val contents: MutableList<Content>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contents.size)
        for (value in contents) {
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            val size = parcel.readInt()
            val list = ArrayList<Content>(size)
            // An empty list was written as count zero, so this loop adds nothing.
            for (index in 0 until size) {
                list.add(parcelableCreator<Content>().createFromParcel(parcel))
            }
            return Subject(list)
        }

        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }
}
