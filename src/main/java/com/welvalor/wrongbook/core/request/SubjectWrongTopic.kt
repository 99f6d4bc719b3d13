package com.welvalor.wrongbook.core.request

import com.google.gson.annotations.SerializedName
import com.welvalor.wrongbook.core.model.userGradeSelected

/**
 * The subjects whose wrong-problem counts are wanted, in the selected grade.
 */
data class SubjectWrongTopic(
    val gradeId: String = userGradeSelected?.id ?: "",
    @SerializedName("subIds") val subjectIds: List<String>
)
