/*
 * Marks a user note operation, then deletes the word from book model.bjId. DeleteWordCallback
 * reloads the word afterwards.
 */
package com.welvalor.memorizewords.activity

/**
 * 从单词本中删除单词
 */
class DeleteWordFromBookAction(
    private val detail: DetailJDActivity2New
) : () -> Unit {
    override fun invoke() {
        detail.isUserOperateNote = true
        detail.model.deleteWordInBook(detail.model.bjId, DeleteWordCallback(detail))
    }
}
