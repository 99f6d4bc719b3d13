/*
 * Sends a list of Ints through a Parcel as its size followed by each value. createFromParcel reads
 * the size, then that many ints in order.
 */
package com.welvalor.qxb.bean

import android.os.Parcel
import android.os.Parcelable

data class LabelConfig(val contents: List<Int>): Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(contents.size)
		contents.forEach { parcel.writeInt(it) }
	}

	companion object CREATOR : Parcelable.Creator<LabelConfig> {
		override fun createFromParcel(parcel: Parcel): LabelConfig {
			val size = parcel.readInt()
			// An empty list round-trips as a single 0 and yields an empty ArrayList.
			val contents = ArrayList<Int>(size)
			for(i in 0 until  size) {
				val resId = parcel.readInt()
				contents.add(resId)
			}
			return LabelConfig(contents)
		}

		override fun newArray(size: Int): Array<LabelConfig?> {
			return arrayOfNulls(size)
		}
	}
}
