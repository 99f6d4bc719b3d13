/*
 * A list of problem entries with nullable text fields plus a nullable integer difficulty and year.
 */
package com.welvalor.qxb.response

class NewProblem : ArrayList<NewProblem.NewProblemItem>() {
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
