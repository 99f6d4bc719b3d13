/*
 * The gradeId default reads userGradeSelected each time an instance is built, falling back to an
 * empty string when none is selected.
 */
package com.welvalor.wrongbook.main.home.request

import com.welvalor.wrongbook.core.model.userGradeSelected

data class GetHomePaper(
    val gradeId: String? = userGradeSelected?.id ?: ""
)
