/*
 * Carries subIds with a gradeId that defaults, at construction, to the selected grade's id or an
 * empty string.
 */
package com.welvalor.wrongbook.main.home.request

import com.welvalor.wrongbook.core.model.userGradeSelected

data class GetSubjectWrongTopic(
    val gradeId: String = userGradeSelected?.id ?: "",
    val subIds : List<String>
)
