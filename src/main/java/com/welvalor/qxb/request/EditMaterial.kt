/*
 * Holds six nullable string fields and makes them Parcelable, so an instance can be written into a
 * Parcel and rebuilt from it. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order to call the constructor.
 */
package com.welvalor.qxb.request

import android.os.Parcel
import android.os.Parcelable

data class EditMaterial(
    var id:String?,
    var customId:String?,
    var genreId:String?,
    var materialId:String?,
    var themeId:String?,
    var remark:String?): Parcelable {

    companion object CREATOR : Parcelable.Creator<EditMaterial> {
        /**
         * The reads must follow writeToParcel's order exactly, since swapping two reads would
         * silently put values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): EditMaterial {
            val id=parcel.readString()
            val customId=parcel.readString()
            val genreId=parcel.readString()
            val materialId=parcel.readString()
            val themeId=parcel.readString()
            val remark=parcel.readString()
            return EditMaterial(id,customId,genreId,materialId,themeId,remark)
        }

        override fun newArray(size: Int): Array<EditMaterial?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(customId)
            writeString(genreId)
            writeString(materialId)
            writeString(themeId)
            writeString(remark)
        }
    }

}
