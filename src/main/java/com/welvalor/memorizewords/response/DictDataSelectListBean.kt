/*
 * Immutable value holder in which every property is nullable and may be absent, with data-class
 * equality and copy.
 */
package com.welvalor.memorizewords.response

data class DictDataSelectListBean(
    val createBy: Any?,
    val createTime: String?,
    val dataId: Long?,
    val dictLabel: String?,
    val dictSort: Int?,
    val dictType: String?,
    val dictValue: String?,
    val isDefault: Boolean?,
    val listClass: Any?,
    val remark: Any?,
    val status: Int?,
    val updateBy: Any?,
    val updateTime: Any?
)
