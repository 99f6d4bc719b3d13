/*
 * Holds a grade name, grade id and isUpdate flag, all nullable.
 */
package com.welvalor.memorizewords.response

data class AddAdult(
    val gradeName: String?,
    val gradeId: String?,
    val isUpdate: Int?
)
