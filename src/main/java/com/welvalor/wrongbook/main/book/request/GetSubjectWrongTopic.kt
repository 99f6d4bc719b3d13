package com.welvalor.wrongbook.main.book.request

import com.welvalor.wrongbook.core.model.userGradeSelected

//错题本 获取科目的错题
data class GetSubjectWrongTopic(
    val gradeId: String = userGradeSelected?.id ?: "",
    val subIds: List<String>,
)
