/*
 * Flags the action as user-made and sends the note text through addHomeGXCK with type 4.
 */
package com.welvalor.memorizewords.activity

class DetailJDActivity2NoteHandler(private val activity: DetailJDActivity2)
    : Function1<String, Unit> {

    override fun invoke(text: String) {
        activity.isUserOperateNote = true
        // An empty model.id sends the note for the selected content's vocabularyId, and nothing if
        // there is no selection.
        if (activity.model.id.isEmpty()) {
            activity.model.getSelectedContent()?.apply {
                activity.model.addHomeGXCK(
                    4,
                    text,
                    vocabularyObject?.wordsCode,
                    vocabularyId ?: "",
                    2
                )
            }

        } else {
            // wordDetail and wordDetailForIdList are checked separately, so the note is sent once
            // for each of them that is non-null.
            activity.model.wordDetail?.apply {
                activity.model.addHomeGXCK(
                    4,
                    text,
                    wordsCode,
                    id ?: "",
                    2
                )
            }
            activity.model.wordDetailForIdList?.apply {
                activity.model.addHomeGXCK(
                    4,
                    text,
                    vocabularyObject?.wordsCode,
                    id ?: "",
                    2
                )
            }
        }
    }
}
