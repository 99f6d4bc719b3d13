/*
 * Makes an explain string and a nullable AffixList list Parcelable and Serializable. writeToParcel
 * writes explain, then a presence flag, then the list size and each item; CREATOR reads them back
 * in that same order, so changing one side without the other shifts every later read.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class RootAffix(var explain: String?, var affixList: List<AffixList>?) : Parcelable,
    Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RootAffix> = object : Parcelable.Creator<RootAffix> {
            override fun createFromParcel(parcel: Parcel): RootAffix {
                val explain = parcel.readString()
                // A leading 0 marks a null list, otherwise the size and the items follow
                val list: ArrayList<AffixList>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val items = ArrayList<AffixList>(size)
                    for (i in 0 until size) {
                        items.add(AffixList.CREATOR.createFromParcel(parcel))
                    }
                    items
                }
                return RootAffix(explain, list)
            }

            override fun newArray(size: Int): Array<RootAffix?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(explain)
        val list = affixList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            // A list of two items writes 1, 2 and then both items; the reader treats any nonzero
            // flag as a present list.
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }
}
