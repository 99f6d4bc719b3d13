/*
 * A list of learning entries. Each Content holds a stem's ids, title, options, answer, style,
 * difficulty and timestamps, and every field is nullable.
 */
package com.welvalor.wrongbook.recommend.learning.paper.response

import java.util.ArrayList

class LearningList : ArrayList<LearningList.Content>() {

    data class Content(
        val id: String?,
        val stemId: Int?,
        val gradeId: String?,
        val subjectId: String?,
        val stemAnswer: String?,
        val difficulty: Any?,
        val stemStyle: String?,
        val stemTitle: String?,
        val stemOption: String?,
        val userId: String?,
        val createTime: String?,
        val updateTime: String?
    )
}
