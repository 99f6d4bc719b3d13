/*
 * Grade id defaults to the selected grade's id, else an empty string.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.getUserGradeSelected

data class GetHomePaper(
    val gradeId: String? = getUserGradeSelected()?.id ?: ""
)
