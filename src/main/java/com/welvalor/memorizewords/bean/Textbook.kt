/*
 * Wraps a list of Content entries and parcels it as a count, followed by each entry's own parceled
 * form.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import android.os.Parcelable

data class Textbook(
    val contents: List<Content>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each entry
        parcel.writeInt(contents.size)
        repeat(contents.size){
            contents[it].writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Textbook> {
        override fun createFromParcel(parcel: Parcel): Textbook {
            // Reads the count written first, then rebuilds exactly that many entries through
            // Content's creator; if Content reads a different number of values than it writes,
            // every later entry is misread.
            val size=parcel.readInt()
            val contents= ArrayList<Content>(size)
            repeat(size){
                contents.add(Content.CREATOR.createFromParcel(parcel))
            }
            return Textbook(contents)
        }

        override fun newArray(size: Int): Array<Textbook?> {
            return arrayOfNulls(size)
        }
    }

}
