/*
 * Carries a grade name, a grade id and a nullable integer update flag.
 */
package com.welvalor.wrongbook.core.response

data class AddAdult(
        val gradeName: String?,
        val gradeId: String?,
        val isUpdate: Int?
)
