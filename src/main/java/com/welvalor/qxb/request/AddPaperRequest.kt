/*
 * Paper request data that implements Parcelable so it can be passed between Android components.
 * writeToParcel and Creator.createFromParcel must keep the same field order. The two nullable Ints
 * are stored as a 0/1 presence flag followed by the value.
 */
package com.welvalor.qxb.request

import android.os.Parcel
import android.os.Parcelable

data class AddPaperRequest(
    val gradeId:String?,
    val id:String?,
    val oldPaperHeight:String?,
    val oldPaperIsShow:Int?,
    val oldPaperPath:String?,
    val oldPaperWidth:String?,
    val paperHeight:String?,
    val paperName:String?,
    val paperPath:String?,
    val paperWidth:String?,
    var subjectId:String?,
    val takeType:Int?
):Parcelable{

    /**
     * Writes fields in constructor order, because createFromParcel reads them back by position;
     * reordering either side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(gradeId)
            writeString(id)
            writeString(oldPaperHeight)
            // nullable ints are written as a presence flag followed by the value
            if(oldPaperIsShow == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(oldPaperIsShow)
            }
            writeString(oldPaperPath)
            writeString(oldPaperWidth)
            writeString(paperHeight)
            writeString(paperName)
            writeString(paperPath)
            writeString(paperWidth)
            writeString(subjectId)

            // For example, a takeType of 3 writes 1 then 3, and a null takeType writes only 0.
            if(takeType == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(takeType)
            }
        }

    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator:Parcelable.Creator<AddPaperRequest>{
        override fun createFromParcel(parcel: Parcel): AddPaperRequest{
            // Kotlin evaluates arguments left to right, so the reads run in the same order as the
            // writes.
            return AddPaperRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Used by Parcel to build typed arrays; its slots start as null.
         */
        override fun newArray(size: Int): Array<AddPaperRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddPaperRequest> = Creator()
    }
}
