/*
 * Holds one affix entry as five nullable strings, and lets it move between Android components
 * either through a Parcel or through Java serialization.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 词缀实体类
 *
 * @property detail 词缀详细构成
 * @property explain 词缀释义
 * @property label 类别
 * @property origin 词缀来源
 * @property symbol 前缀符号
 */
data class AffixList (
    var detail:String?,
    var explain:String?,
    var label:String?,
    var origin:String?,
    var symbol:String?
):Parcelable,Serializable {

    /**
     * The write order detail, explain, label, origin, symbol must match the read order in
     * createFromParcel, because swapping two writes would silently swap those fields on the
     * receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detail)
        parcel.writeString(explain)
        parcel.writeString(label)
        parcel.writeString(origin)
        parcel.writeString(symbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AffixList> {
        override fun createFromParcel(parcel: Parcel): AffixList {
            // Null fields survive the round trip because writeString accepts null and every
            // constructor parameter is nullable.
            return AffixList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<AffixList?> {
            return arrayOfNulls(size)
        }
    }

}
