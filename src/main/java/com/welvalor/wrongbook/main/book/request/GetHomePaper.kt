package com.welvalor.wrongbook.main.book.request

import com.welvalor.wrongbook.core.model.userGradeSelected

//错题本首页试卷
data class GetHomePaper(
    val gradeId: String? = userGradeSelected?.id ?: ""
)
