/*
 * Carries a grade name and grade id plus a nullable integer isUpdate value.
 */
package com.welvalor.qxb.response

data class AddAdult(
    val gradeName : String?,
    val gradeId: String?,
    val isUpdate: Int?,
)
