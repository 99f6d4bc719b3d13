/*
 * Wraps a list of Content items so the whole list can be passed as one Parcelable. The outer class
 * writes a count and hands each item to Content's own writer and CREATOR, so both sides must agree
 * on that layout.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import android.os.Parcelable

data class Content10(
    val contents: List<Content>
):Parcelable {

    // Writes the element count, then each element without a null marker
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contents.size)
        for (content in contents) {
            content.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content10> {
        override fun createFromParcel(parcel: Parcel): Content10 {
            // This is the count written first by writeToParcel. For example, a list of three is
            // written as 3 followed by three Content records, which are then read back in the same
            // order.
            val size = parcel.readInt()
            val list = ArrayList<Content>(size)
            for (i in 0 until size) {
                list.add(Content.CREATOR.createFromParcel(parcel))
            }
            return Content10(list)
        }

        override fun newArray(size: Int): Array<Content10?> {
            return arrayOfNulls(size)
        }
    }

    data class Content(
        var id:String,
        var name:String,
        var explain:String,
        var state:Int//0未克服1克服
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(explain)
            parcel.writeInt(state)
        }

        companion object CREATOR : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                // Each !! throws if a string was written as null. The non-null property types
                // prevent that when the parcel came from writeToParcel.
                return Content(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }

    }
}
