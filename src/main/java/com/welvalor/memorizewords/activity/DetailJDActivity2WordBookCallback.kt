/*
 * Reloads book vocabulary after a change. It uses the selected content's vocabularyId when
 * model.id is empty, otherwise wordDetail's id, and skips the reload when that source is null.
 */
package com.welvalor.memorizewords.activity

class DetailJDActivity2WordBookCallback(private val activity: DetailJDActivity2) : () -> Unit {

    override fun invoke() {
        if (activity.model.id.isEmpty()) {
            activity.model.getSelectedContent()?.apply {
                activity.model.getWordBookVocabulary(vocabularyId ?: "")
            }
        } else {
            activity.model.wordDetail?.apply {
                activity.model.getWordBookVocabulary(id ?: "")
            }
        }
    }
}
