/*
 * Content describes one word-book entry that can travel between Android components as a Parcelable
 * and can hold nested child entries of the same type. writeToParcel writes every field in a fixed
 * order, and CREATOR reads them back in exactly that order. Any change to fields must therefore be
 * made in both places at the same position. The nullable child list and wordBankType are each
 * preceded by a 0/1 presence flag, and children are written and read recursively.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * 词书教材列表
 */

data class Content(
    var id: String = "",
    var did: String = "",
    var uid: String = "",
    var eid: String = "",
    var icon: Int = 0,//词书logo
    var des: String = "",/*            词书名*/
    var count: String = "0",/*         新词 NUM*/
    var studyCount: String = "",
    var reviewNum: String = "",/*      待复习*/
    var price: String = "",//词书价格
    var startDate: String = "",
    var remind: String = "",
    var mode: Int = 0,
    var pronounce: Int = 0,
    var isUpdate: Boolean = false,
    var isSelected: Boolean = false,
    var isDefault: Boolean = false,/*默认词书 */
    var isDownload: Boolean = false,/*词书是否已下载*/
    var isBuy: Boolean = false,
    var index: Int = 0,
    var parentIndex: Int = 0,
    var parentId: String = "",
    var parentDes: String = "",
    var childId: String = "",
    var childs: ArrayList<Content>? = null,
    /**
     * 词书的类型
     * **/
    var wordBankType: Int? = 1,
    var alreadyWordTatolNumLearned: Int = 0,//已学词数量
    var expandDes: String = ""//显示在词书上面的描述
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every string field is declared non-null, so each value written here is one that the
        // creator's readString()!! can read back.
        parcel.writeString(id)
        parcel.writeString(did)
        parcel.writeString(uid)
        parcel.writeString(eid)
        parcel.writeInt(icon)
        parcel.writeString(des)
        parcel.writeString(count)
        parcel.writeString(studyCount)
        parcel.writeString(reviewNum)
        parcel.writeString(price)
        parcel.writeString(startDate)
        parcel.writeString(remind)
        parcel.writeInt(mode)
        parcel.writeInt(pronounce)
        // Booleans are stored as 1 or 0 ints and decoded with readInt() != 0, so the reader must
        // keep these five reads in this order.
        parcel.writeInt(if (isUpdate) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeInt(if (isDownload) 1 else 0)
        parcel.writeInt(if (isBuy) 1 else 0)
        parcel.writeInt(index)
        parcel.writeInt(parentIndex)
        parcel.writeString(parentId)
        parcel.writeString(parentDes)
        parcel.writeString(childId)
        // A leading flag marks whether the nullable child list follows
        if (childs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first so the reader knows how many child records to read. For
            // example, two children give 1, 2, then each child's full record, and each record ends
            // with its own child flag.
            parcel.writeInt(childs!!.size)
            childs?.forEach {
                it.writeToParcel(
                    parcel, flags
                )
            }
        }
        // wordBankType=3 writes 1 then 3. A null value writes only 0, and the reader then skips
        // the value read.
        if (wordBankType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wordBankType!!)
        }
        parcel.writeInt(alreadyWordTatolNumLearned)
        parcel.writeString(expandDes)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Content.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null
                else ArrayList<Content>().apply {
                    // This read consumes the size written after the flag 1, and each
                    // createFromParcel call consumes one whole child record.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null
                else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * The Parcelable.Creator contract requires this method; it only allocates a typed array of
         * nulls for the parcel to fill.
         */
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
