package com.welvalor.memorizewords.activity

/** Deletes the entry identified by bjId, then refreshes the word-book vocabulary. */
internal class DeleteWordInBookAction(
    private val activity: DetailJDForPureActivity2
) : () -> Unit {
    override fun invoke() {
        activity.isUserOperateNote = true
        // The refresh is passed as the delete's callback rather than called here.
        activity.model.deleteWordInBook(activity.model.bjId, RefreshWordBookVocabularyAction(activity))
    }
}
