/*
 * Wraps a list of Content and makes it Parcelable. It writes the count, then each Content in list
 * order, and Creator reads them back in that same order to rebuild an equal list.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import android.os.Parcelable

data class Subject(
    val contents: List<Content>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(contents.size)
        contents.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            // The size is read first because it tells how many Content entries follow.
            val contentsSize = parcel.readInt()
            val contents = ArrayList<Content>(contentsSize)
            repeat(contentsSize) {
                contents.add(Content.CREATOR.createFromParcel(parcel))
            }
            return Subject(contents)
        }

        override fun newArray(size: Int): Array<Subject?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subject> = Creator()
    }
}
