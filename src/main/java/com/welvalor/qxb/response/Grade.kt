/*
 * Pairs an education level's name and id with its nullable list of grade entries.
 */
package com.welvalor.qxb.response

class Grade(
    val educationName: String?,
    val educationId: String?,
    val gradeList: List<GradeListBean>?
)
{
    data class GradeListBean(
        val gradeName: String?,
        val gradeId: String?,
        val isUpdate: Int?
    )
}
