/*
 * Pairs a separate count with a nullable list of question entries.
 */
package com.welvalor.qxb.response

data class LearningList(
    val count: Int?,
    val list: List<Content>?
) {
    data class Content(
        val stemId: Int?,
        val secId: Int?,
        val option: String?,
        val answer: String?,
        var gradeId: String?,
        val subjectId: String?,
        val stemStyle: String?,
        val content: String?,
        val difficulty: Int?,
        val year: Int?,
        val showFlag: Boolean?,
        val qkey: String?
    )
}
