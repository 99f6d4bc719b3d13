/*
 * Is itself a list of per-grade items with error and word counts.
 */
package com.welvalor.qxb.response

class GradeInfoResponse : ArrayList<GradeInfoResponse.GradeItem>() {
    data class GradeItem(
        val errorNum: Int?,
        val gradeId: String?,
        val wordNum: Int?
    )
}
