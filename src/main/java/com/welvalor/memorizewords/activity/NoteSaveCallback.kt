/*
 * Receives the note text as a String and saves it through addHomeGXCK with type 4. When the model
 * id is empty, the note is keyed by the selected list entry; otherwise it is keyed by wordDetail.
 */
package com.welvalor.memorizewords.activity

internal class NoteSaveCallback(
    private val activity: DetailJDForPureActivity2
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val content = result as String
        activity.isUserOperateNote = true
        if (activity.model.id.isEmpty()) {
            val bean = activity.model.getSelectedContent()
            bean?.let {
                activity.model.addHomeGXCK(4, content, it.vocabularyObject?.wordsCode, it.vocabularyId ?: "", 2)
            }
        } else {
            val detail = activity.model.wordDetail
            detail?.let {
                activity.model.addHomeGXCK(4, content, it.wordsCode, it.id ?: "", 2)
            }
        }
    }
}
