/*
 * Holds one dictionary data entry, with its label, value, type, sort order and default flag, all
 * nullable.
 */
package com.welvalor.qxb.response

/**
 * This is a plain class rather than a data class, so equality compares identity.
 */
class DictDataSelectListInfo(
    val createBy: Any?,
    val createTime: Any?,
    val dataId: Int?,
    val dictLabel: String?,
    val dictSort: Int?,
    val dictType: String?,
    val dictValue: String?,
    val isDefault: Boolean?,
    val listClass: Any?,
    val remark: String?,
    val status: Int?,
    val updateBy: Any?,
    val updateTime: Any?
)
