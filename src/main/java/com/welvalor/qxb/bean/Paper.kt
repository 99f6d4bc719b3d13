/*
 * Models a paper of question titles, each with its answer options, and packs the whole tree into
 * an Android Parcel and rebuilds it. Each list goes out as a count and then its items in order, so
 * every createFromParcel must read fields in exactly the order its writeToParcel wrote them.
 * Booleans travel as ints.
 */
package com.welvalor.qxb.bean

import android.os.Parcel
import android.os.Parcelable

data class Paper(val contents: List<Title>) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many Title records follow; for three titles
        // it writes 3 and then three Title records.
        parcel.writeInt(contents.size)
        contents.forEach { it.writeToParcel(parcel, flags)}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Paper> {
        override fun createFromParcel(parcel: Parcel): Paper {
            val size = parcel.readInt()
            val list = mutableListOf<Title>()
            repeat(size){
                // Each call consumes exactly one Title's fields, including its nested answers,
                // leaving the parcel positioned at the next Title.
                list.add(Title.CREATOR.createFromParcel(parcel))
            }
            return Paper(list)
        }

        override fun newArray(size: Int): Array<Paper?> {
            return arrayOfNulls(size)
        }
    }

    data class Title(val id:String, val count:Int, val title:String, var correctAnswer:String = "", val analysis:String = "", val bingo:Boolean = false, val answer:List<Answer>):Parcelable{
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(count)
            parcel.writeString(title)
            parcel.writeString(correctAnswer)
            parcel.writeString(analysis)
            // Written as 1 or 0 because the boolean is stored as an int; reading treats any
            // nonzero value as true.
            parcel.writeInt(if(bingo) 1 else 0)
            parcel.writeInt(answer.size)
            answer.forEach { it.writeToParcel(parcel, flags)}
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Title> {
            override fun createFromParcel(parcel: Parcel): Title {
                // The non-null assertions throw if a string reads back as null, but writeToParcel
                // only writes non-null String properties.
                val id = parcel.readString()!!
                val count = parcel.readInt()
                val title = parcel.readString()!!
                val correctAnswer = parcel.readString()!!
                val analysis = parcel.readString()!!
                val bingo = parcel.readInt() != 0
                val size = parcel.readInt()
                val answer = mutableListOf<Answer>()
                repeat(size){
                    answer.add(Answer.CREATOR.createFromParcel(parcel))
                }
                return Title(id=id, count = count, title = title, correctAnswer = correctAnswer, analysis = analysis, bingo = bingo, answer = answer)
            }

            override fun newArray(size: Int): Array<Title?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * isSelected is a var so a selection can change after construction, and it is parcelled so
         * that state survives the round trip.
         */
        data class Answer(val id:String, val des:String, var isSelected:Boolean):Parcelable{
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(des)
                parcel.writeInt(if(isSelected) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<Answer> {
                override fun createFromParcel(parcel: Parcel): Answer {
                    // Kotlin evaluates arguments left to right, so the reads match the write order
                    // of id, des and isSelected.
                    return Answer(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Answer?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }
}
