/*
 * Holds one sentence's integer fields, text, score and an optional list of Word entries, and makes
 * it Parcelable so it can travel in a Parcel. writeToParcel and CREATOR.createFromParcel are a
 * pair: a Parcel is read back strictly in the order it was written, so both must list the fields
 * identically.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import android.os.Parcelable

data class Sentence(
    var beg_pos: Int = 0,
    var end_pos: Int = 0,
    var content: String? = null,
    var total_score: Float = 0f,
    var time_len: Int = 0,
    var index: Int = 0,
    var word_count: Int = 0,
    var words: ArrayList<Word?>? = null,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes the fields in constructor order, matching the reads in createFromParcel; changing the
     * order on one side alone would shift every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(beg_pos)
        writeInt(end_pos)
        writeString(content)
        writeFloat(total_score)
        writeInt(time_len)
        writeInt(index)
        writeInt(word_count)
        // A leading 0/1 flag marks a null or present list and element
        if (words == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count tells the reader's repeat loop how many elements follow; for example, [w,
            // null] is written as 1, 2, 1, w's own fields, 0.
            writeInt(words!!.size)
            for (item in words!!) {
                if (item == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sentence> {
            override fun createFromParcel(parcel: Parcel) = parcel.run { Sentence(
                readInt(),
                readInt(),
                readString(),
                readFloat(),
                readInt(),
                readInt(),
                readInt(),
                if (readInt() == 0) null else ArrayList<Word?>().apply { repeat(readInt()) {
                    add(if (readInt() == 0) null else Word.CREATOR.createFromParcel(parcel))
                } }
            ) }

            override fun newArray(size: Int) = arrayOfNulls<Sentence>(size)
        }
    }
}
