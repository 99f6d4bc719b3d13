/*
 * Reloads the current word after a deletion. It takes the id from the selected list entry when
 * model.id is empty, and from wordDetail otherwise.
 */
package com.welvalor.memorizewords.activity

/**
 * 删除单词后重新获取当前单词详情
 */
class DeleteWordCallback(
    private val detail: DetailJDActivity2New
) : () -> Unit {
    override fun invoke() {
        // If the source is null, the reload is skipped. A null id is passed as an empty string.
        if (detail.model.id.isEmpty()) {
            detail.model.getSelectedContent()?.apply {
                detail.model.getWordBookVocabulary(vocabularyId ?: "")
            }
        } else {
            detail.model.wordDetail?.apply {
                detail.model.getWordBookVocabulary(id ?: "")
            }
        }
    }
}
