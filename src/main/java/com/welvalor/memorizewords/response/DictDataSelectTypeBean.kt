/*
 * Same property names as DictDataSelectListBean, but dataId is a String and isDefault and
 * createTime accept any value.
 */
package com.welvalor.memorizewords.response

data class DictDataSelectTypeBean(
    val createBy: Any?,
    val createTime: Any?,
    val dataId: String?,
    val dictLabel: String?,
    val dictSort: Int?,
    val dictType: String?,
    val dictValue: String?,
    val isDefault: Any?,
    val listClass: Any?,
    val remark: Any?,
    val status: Int?,
    val updateBy: Any?,
    val updateTime: Any?
)
