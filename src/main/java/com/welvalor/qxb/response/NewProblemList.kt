/*
 * Holds a count plus a nullable list of problem items, and every item field may be null.
 */
package com.welvalor.qxb.response

data class NewProblemList(val count: Int, val list: List<NewProblemItem>?) {
    data class NewProblemItem(
        val gradeId: String?,
        val subjectId: String?,
        val stemStyle: String?,
        val content: String?,
        val answer: String?,
        val difficulty: Int?,
        val year: Int?
    )
}
