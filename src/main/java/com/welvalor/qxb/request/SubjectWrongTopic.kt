/*
 * Pairs subject IDs with a grade ID that defaults to getUserGradeSelected()'s id, or "".
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.getUserGradeSelected

data class SubjectWrongTopic(
    val gradeId: String = getUserGradeSelected()?.id ?: "",
    val subIds: List<String>
)
