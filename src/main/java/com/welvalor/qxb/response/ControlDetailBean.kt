/*
 * Holds one control record's fields, all nullable; createBy, remark and updateBy are typed Any, so
 * their shape is unconstrained.
 */
package com.welvalor.qxb.response

data class ControlDetailBean(
    val appUseSys: Int?,
    val controlId: String?,
    val createBy: Any?,
    val createTime: String?,
    val learnMaterial: String?,
    val phase: String?,
    val remark: Any?,
    val status: Int?,
    val updateBy: Any?,
    val updateTime: String?,
    val userId: String?
)
