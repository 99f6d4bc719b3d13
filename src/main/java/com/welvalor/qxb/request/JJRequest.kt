/*
 * Holds a list of JJRequestItem records, each with grade, id, a rightOrWrong value and name, and
 * timeSecond; as an ArrayList subclass it is used directly as the list of items.
 */
package com.welvalor.qxb.request

import com.google.gson.annotations.SerializedName

class JJRequest : ArrayList<JJRequest.JJRequestItem>(){

    data class JJRequestItem(
        @SerializedName("defGradeId")
        val gradeId: String?,
        val id: String?,
        val rightOrWrong: Int?,
        val rightOrWrongName: String?,
        val timeSecond: Int?
    )
    /**
     * Each override here passes straight to the ArrayList implementation.
     */
    override val size: Int
        get() = super.size

    override fun contains(element: JJRequestItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: JJRequestItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: JJRequestItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: JJRequestItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): JJRequestItem {
        return super.removeAt(index)
    }

}
