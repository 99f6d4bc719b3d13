/*
 * Holds one grade record: id, name, orderBy value and timestamp strings.
 */
package com.welvalor.qxb.response

data class GradeName(
    val createTime: String?,
    val gradeName: String?,
    val id: String?,
    val isUpdate: Int?,
    val orderBy: Int?,
    val updateTime: String?
)
