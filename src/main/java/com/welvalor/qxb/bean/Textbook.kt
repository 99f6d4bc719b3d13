/*
 * Packs a list of Content items into an Android Parcel and restores it. writeToParcel stores the
 * size and then each item in order. createFromParcel reads the size first, so the two methods must
 * stay aligned.
 */
package com.welvalor.qxb.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Textbook(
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

    companion object CREATOR : Parcelable.Creator<Textbook> {
        override fun createFromParcel(parcel: Parcel): Textbook {
            val size = parcel.readInt()
            val list = ArrayList<Content>(size)
            for (index in 0 until size) {
                // Each item is read with the creator returned by parcelableCreator, consuming that
                // item's fields in turn.
                list.add(parcelableCreator<Content>().createFromParcel(parcel))
            }
            return Textbook(list)
        }

        override fun newArray(size: Int): Array<Textbook?> {
            return arrayOfNulls(size)
        }
    }
}
