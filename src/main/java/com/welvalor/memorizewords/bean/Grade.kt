/*
 * Sends a list of Content entries through a Parcel as a count followed by each entry in order.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import android.os.Parcelable

data class Grade(

    val contents: ArrayList<Content>

) :
    Parcelable {
    //将对象序列化为一个Parcel对象
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A count of 0 writes no entries and reads back as an empty list.
        parcel.writeInt(contents.size)
        for (content in contents) {
            content.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Grade> {
        override fun createFromParcel(parcel: Parcel): Grade {

            val size = parcel.readInt()
            val list = ArrayList<Content>(size)
            for (i in 0 until size) {
                // Relies on Content reading exactly the bytes its own writeToParcel wrote, or
                // every later entry misaligns.
                list.add(Content.CREATOR.createFromParcel(parcel))
            }
            return Grade(
                contents = list
            )
        }

        override fun newArray(size: Int): Array<Grade?> {
            return arrayOfNulls(size)
        }
    }
}
