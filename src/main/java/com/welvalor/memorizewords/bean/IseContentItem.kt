/*
 * Holds a piece of text with a color int and a score string, parcelled as content, textColor, then
 * score.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class IseContentItem(
    var content: String = "",
    var textColor: Int = 0,
    var score: String = ""
) :
    Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeInt(textColor)
        dest.writeString(score)
    }

    companion object CREATOR : Parcelable.Creator<IseContentItem> {
        override fun createFromParcel(parcel: Parcel): IseContentItem {
            // Reads in the exact order writeToParcel wrote; swapping lines would read the int slot
            // as a string.
            return IseContentItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IseContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
