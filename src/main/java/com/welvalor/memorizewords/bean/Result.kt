/*
 * Holds a result with text, positions, duration, rejection state, four float scores and a nested
 * list of Sentence entries, and converts it to and from an Android Parcel. writeToParcel writes
 * the fields in a fixed order, and the nested Creator reads them back in that same order. Nullable
 * numbers and the list carry a leading presence flag. Android finds the companion CREATOR to
 * rebuild instances.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is mutable and has a default, so the Creator can build an empty instance and then
 * fill it field by field.
 */
open class Result(
        var language: String? = null,
        var category: String? = null,
        var beg_pos: Int? = 0,
        var end_pos: Int? = 0,
        var content: String? = null,
        open var total_score: Float? = 0f,
        var time_len: Int? = 0,
        var except_info: String? = null,
        var is_rejected: Boolean? = false,
        open var accuracy_score: Float? = 0f,
        open var fluency_score: Float? = 0f,
        open var integrity_score: Float? = 0f,
        var sentences: ArrayList<Sentence?>? = null,
) : Parcelable {
    /**
     * Returns 0, which means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written with no presence flag because Parcel.writeString records null
        // itself. The field order here is the parcel layout, and it must match createFromParcel
        // exactly.
        parcel.writeString(this.language)
        parcel.writeString(this.category)
        // Example: beg_pos = 5 writes the ints 1 and then 5, while null writes only 0. A reader
        // that skipped the flag would shift every later field.
        if (this.beg_pos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.beg_pos!!)
        }
        if (this.end_pos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.end_pos!!)
        }
        parcel.writeString(this.content)
        if (this.total_score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(this.total_score!!)
        }
        if (this.time_len == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.time_len!!)
        }
        parcel.writeString(this.except_info)
        // The Boolean is stored as an int after its flag, so true writes 1, 1 and false writes 1,
        // 0.
        if (this.is_rejected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.is_rejected!!) 1 else 0)
        }
        if (this.accuracy_score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(this.accuracy_score!!)
        }
        if (this.fluency_score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(this.fluency_score!!)
        }
        if (this.integrity_score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(this.integrity_score!!)
        }
        // The list is written as a flag, then its size, then a flag for each element followed by
        // that element's own fields. For [s, null] this emits 1, 2, 1, the data for s, then 0.
        if (this.sentences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.sentences!!.size)
            for (element in this.sentences!!) {
                if (element == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The same flags are passed through, so the nested element appends its fields
                    // inline at the current parcel position.
                    element.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Rebuilds a Result by reading values in the same order that writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result {
            // Starts from the default instance. Every property is then reassigned, so a written
            // null stays null rather than falling back to a default such as 0 or 0f.
            val result = Result()
            result.language = parcel.readString()
            result.category = parcel.readString()
            // A 0 flag means the value was null. Any other flag means the next int is the value
            // itself.
            if (parcel.readInt() == 0) {
                result.beg_pos = null
            } else {
                result.beg_pos = parcel.readInt()
            }
            if (parcel.readInt() == 0) {
                result.end_pos = null
            } else {
                result.end_pos = parcel.readInt()
            }
            result.content = parcel.readString()
            if (parcel.readInt() == 0) {
                result.total_score = null
            } else {
                result.total_score = parcel.readFloat()
            }
            if (parcel.readInt() == 0) {
                result.time_len = null
            } else {
                result.time_len = parcel.readInt()
            }
            result.except_info = parcel.readString()
            if (parcel.readInt() == 0) {
                result.is_rejected = null
            } else {
                // Any nonzero int decodes to true.
                result.is_rejected = parcel.readInt() != 0
            }
            if (parcel.readInt() == 0) {
                result.accuracy_score = null
            } else {
                result.accuracy_score = parcel.readFloat()
            }
            if (parcel.readInt() == 0) {
                result.fluency_score = null
            } else {
                result.fluency_score = parcel.readFloat()
            }
            if (parcel.readInt() == 0) {
                result.integrity_score = null
            } else {
                result.integrity_score = parcel.readFloat()
            }
            if (parcel.readInt() == 0) {
                result.sentences = null
            } else {
                // The size is read before the elements, so the list can be presized and the loop
                // knows how many element flags to consume.
                val sentences_size = parcel.readInt()
                val sentences = ArrayList<Sentence?>(sentences_size)
                for (i in 0 until sentences_size) {
                    var temp_sentences: Sentence? = null
                    // Only a nonzero flag is followed by element data. A zero flag adds a null
                    // entry and leaves the parcel position unchanged.
                    if (parcel.readInt() != 0) {
                        temp_sentences = Sentence.CREATOR.createFromParcel(parcel)
                    }
                    sentences.add(temp_sentences)
                }
                result.sentences = sentences
            }
            return result
        }

        /**
         * Returns an array of nulls of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = Creator()
    }
}
