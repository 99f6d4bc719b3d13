/*
 * Reloads the word-book vocabulary for the current word after a delete. An empty model id takes
 * the id from the selected entry's vocabularyId; otherwise it uses wordDetail.id.
 */
package com.welvalor.memorizewords.activity

/** Refresh word-book vocabulary action invoked after delete succeeds. */
internal class RefreshWordBookVocabularyAction(
    private val activity: DetailJDForPureActivity2
) : () -> Unit {
    override fun invoke() {
        if (activity.model.id.isEmpty()) {
            val bean = activity.model.getSelectedContent()
            bean?.let {
                activity.model.getWordBookVocabulary(it.vocabularyId ?: "")
            }
        } else {
            activity.model.wordDetail?.let {
                activity.model.getWordBookVocabulary(it.id ?: "")
            }
        }
    }
}
