/*
 * Holds one phonics dictionary entry; every property is nullable and loosely typed ones use Any?,
 * so callers must null-check first.
 */
package com.welvalor.memorizewords.response

data class ReciteHomeLearnGetPhonicsListBean(
    val createBy: Any?,
    val createTime: Any?,
    val dataId: Long?,
    val dictLabel: String?,
    val dictSort: Int?,
    val dictType: String?,
    val dictValue: String?,
    val ipaAudio: String?,
    val isDefault: Any?,
    val listClass: Any?,
    val remark: String?,
    val status: Int?,
    val updateBy: Any?,
    val updateTime: Any?
)
