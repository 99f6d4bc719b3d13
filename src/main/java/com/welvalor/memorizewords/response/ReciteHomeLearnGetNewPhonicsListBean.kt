/*
 * Holds one dictionary entry whose two nested lists reuse ReciteHomeLearnGetPhonicsListBean; every
 * other property is typed Any?, so callers must check for null and cast before using it.
 */
package com.welvalor.memorizewords.response

data class ReciteHomeLearnGetNewPhonicsListBean(
    val createBy: Any?,
    val createTime: Any?,
    val dataId: Any?,
    val dictDataOneList: List<ReciteHomeLearnGetPhonicsListBean>?,
    val dictDataTwoList: List<ReciteHomeLearnGetPhonicsListBean>?,
    val dictLabel: Any?,
    val dictSort: Any?,
    val dictType: Any?,
    val dictValue: Any?,
    val isDefault: Any?,
    val listClass: Any?,
    val remark: Any?,
    val status: Any?,
    val updateBy: Any?,
    val updateTime: Any?
)
