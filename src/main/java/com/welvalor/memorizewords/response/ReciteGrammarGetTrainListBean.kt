/*
 * Carries one dictionary entry (label, value, sort order, status) for a grammar training list,
 * with every field nullable and several loosely typed as Any.
 */
package com.welvalor.memorizewords.response

data class ReciteGrammarGetTrainListBean(
    val createBy: Any?,
    val createTime: Any?,
    val dataId: Long?,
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
