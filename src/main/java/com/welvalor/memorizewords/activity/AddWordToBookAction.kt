/*
 * Adds the current word to the word book identified by bjId through addHomeGXCK. It first flags
 * the action as a user note operation on the detail screen.
 */
package com.welvalor.memorizewords.activity

/**
 * 点击将单词添加到单词本
 */
class AddWordToBookAction(
    private val detail: DetailJDActivity2New
) : (String) -> Unit {
    override fun invoke(bjId: String) {
        detail.isUserOperateNote = true
        // When model.id is empty, the word comes from the selected list entry; otherwise it comes
        // from wordDetail. If that source is null, nothing is sent. A null id is sent as an empty
        // string.
        if (detail.model.id.isEmpty()) {
            detail.model.getSelectedContent()?.apply {
                detail.model.addHomeGXCK(
                    4,
                    bjId,
                    vocabularyObject?.wordsCode,
                    vocabularyId
                        ?: "", 2
                )
            }
        } else {
            detail.model.wordDetail?.apply {
                detail.model.addHomeGXCK(4, bjId, wordsCode, id ?: "", 2)
            }
        }
    }
}
