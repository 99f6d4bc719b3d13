/*
 * Carries an id, a name, a description and a list of Content items through an Android Parcel.
 * writeToParcel writes the three strings, then the list size, then each item. createFromParcel
 * reads them back in exactly that order and rebuilds each item with the creator returned by
 * parcelableCreator.
 */
package com.welvalor.qxb.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Source(
    val id: String,
    val name: String,
    val des: String,
    val contents: MutableList<Content>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(des)
        parcel.writeInt(contents.size)
        for (value in contents) {
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Source> {
        override fun createFromParcel(parcel: Parcel): Source {
            // A null string read here makes the non-null assertion throw, so a corrupt or
            // misaligned parcel fails immediately.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val des = parcel.readString()!!
            val size = parcel.readInt()
            val contents = ArrayList<Content>(size)
            for (index in 0 until size) {
                contents.add(parcelableCreator<Content>().createFromParcel(parcel))
            }
            return Source(id, name, des, contents)
        }

        override fun newArray(size: Int): Array<Source?> {
            return arrayOfNulls(size)
        }
    }
}
