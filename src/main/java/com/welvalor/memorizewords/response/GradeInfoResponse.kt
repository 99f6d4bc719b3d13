/*
 * A list of grade items with nullable id, word and error counts.
 */
package com.welvalor.memorizewords.response

class GradeInfoResponse : ArrayList<GradeInfoResponse.GradeItem>() {
    data class GradeItem(val errorNum: Int?, val gradeId: String?, val wordNum: Int?)
}
