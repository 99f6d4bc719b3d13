/*
 * Captures an AddCustomBookWordList and, when invoked from a coroutine, sends it unchanged through
 * mainApi.addCustomBookWord and returns that call's result.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.AddCustomBookWordList

/** 添加单词本单词请求 */
internal class AddCustomBookWordRequest(
    private val model: CustomWordsBookActivityModel,
    private val addCustomBookWordList: AddCustomBookWordList,
) {
    suspend operator fun invoke() = model.mainApi.addCustomBookWord(addCustomBookWordList)
}
