/*
 * Forwards the unit word list to onSuccess as received, the same list instance, without filtering
 * or sorting it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.CustomBookQueryUnitWordsBean

/**
 * 单元单词列表 成功
 */
suspend fun customBookQueryUnitWordsSuccess(bean: ArrayList<CustomBookQueryUnitWordsBean>, onSuccess: (ArrayList<CustomBookQueryUnitWordsBean>) -> Unit) {
    onSuccess(bean)
}
