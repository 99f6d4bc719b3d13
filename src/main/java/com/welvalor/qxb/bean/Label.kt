/*
 * Carries a label's Content list plus id, name and des across a Parcel. writeToParcel writes the
 * list size, each Content, then the three strings, and createFromParcel reads them back in that
 * same order.
 */
package com.welvalor.qxb.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 知识点类型对象
 * BelongType类型的书当标签用
 */
data class Label(var contents : List<Content>,
				 var id : String = "",
				 var name : String = "",
				 var des : String = ""
) : Parcelable{
	override fun describeContents(): Int {
		return 0
	}
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(contents.size)
		contents.forEach { content ->  content.writeToParcel(parcel, flags)  }
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeString(des)
	}
	companion object CREATOR : Parcelable.Creator<Label> {
		override fun createFromParcel(parcel: Parcel): Label {
			val size = parcel.readInt()
			val contents = ArrayList<Content>(size)
			for(i in 0 until  size) {
				contents.add(parcelableCreator<Content>().createFromParcel(parcel))
			}
			// The fields are non-null String, so writeString never stores null here and the !!
			// holds for parcels this class wrote.
			val id = parcel.readString()!!
			val name = parcel.readString()!!
			val des = parcel.readString()!!

			return Label(contents, id, name, des)
		}

		override fun newArray(size: Int): Array<Label?> {
			return arrayOfNulls(size)
		}
	}
}
