/*
 * Holds a named list of problems plus two selection indices, and makes the whole structure
 * Parcelable so it can pass between Android components. Paper6.writeToParcel writes its scalar
 * fields, then the problem count, then each ProblemsBean in turn. CREATOR reads them back in
 * exactly that order, so writer and reader must change together. Booleans travel as the ints 1 or
 * 0 and are restored by checking for nonzero.
 */
package com.welvalor.qxb.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * preSelectIndex defaults to -1, which no list index starting at 0 can equal.
 */
data class Paper6(
    var selectIndex: Int = 0,
    var preSelectIndex: Int = -1,
    var name: String = "",
    var problems: MutableList<ProblemsBean> = mutableListOf()
) : Parcelable {
    data class ProblemsBean(
        var paperId: String = "",
        var rightOrWrong: Int = 0,
        var rightOrWrongName: String = "",

        var stemTitle: String = "",
        var stemAnswer: String = "",
        var stemAnswerWays: String = "",

        var isShowAnswer: Boolean = false,

        var isCollection: Boolean = false,
        var timestamp: Long = 0
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The write order here must match the positional constructor arguments read in
         * CREATOR.createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(paperId)
                writeInt(rightOrWrong)
                writeString(rightOrWrongName)

                writeString(stemTitle)
                writeString(stemAnswer)
                writeString(stemAnswerWays)

                writeInt(if (isShowAnswer) 1 else 0)

                writeInt(if (isCollection) 1 else 0)
                writeLong(timestamp)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProblemsBean> = object : Parcelable.Creator<ProblemsBean> {
                override fun createFromParcel(parcel: Parcel): ProblemsBean {
                    // Fields are read in write order straight into the constructor, and each
                    // string is asserted non-null, so a null string read from the parcel throws
                    // here.
                    return ProblemsBean(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,

                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,

                        parcel.readInt() != 0,

                        parcel.readInt() != 0,
                        parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<ProblemsBean?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(selectIndex)
            writeInt(preSelectIndex)
            writeString(name)

            // The count goes before the elements so the reader knows how many bean records follow;
            // for example, 3 problems writes 3 and then three records.
            writeInt(problems.size)
            problems.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Paper6> = object : Parcelable.Creator<Paper6> {
            override fun createFromParcel(parcel: Parcel): Paper6 {
                val selectIndex = parcel.readInt()
                val preSelectItem = parcel.readInt()
                val name = parcel.readString()

                val size = parcel.readInt()
                val problems: MutableList<ProblemsBean> = mutableListOf()
                // Every bean reads its own fields from the shared parcel position, so the records
                // are consumed back to back.
                for (index in 0 until size) {
                    problems.add(ProblemsBean.CREATOR.createFromParcel(parcel))
                }

                return Paper6(selectIndex, preSelectItem, name!!, problems)
            }

            override fun newArray(size: Int): Array<Paper6?> {
                return arrayOfNulls(size)
            }

        }
    }
}
