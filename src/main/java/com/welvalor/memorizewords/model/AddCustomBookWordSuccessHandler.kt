/*
 * Wraps a callback that receives the word-import result as a CustomBookImportWordsBean, which may
 * be null, when invoked.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.CustomBookImportWordsBean

/** 添加单词本单词成功回调 */
internal class AddCustomBookWordSuccessHandler(
    private val onSuccess: (CustomBookImportWordsBean?) -> Unit,
) {
    operator fun invoke(response: CustomBookImportWordsBean?) = onSuccess(response)
}
