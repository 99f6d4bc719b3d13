/*
 * Flags the change as user-made, then deletes the word from the book given by model.bjId.
 */
package com.welvalor.memorizewords.activity

class WordsDetailDeleteWord(private val activity: WordsDetailActivity):Function0<Unit> {
    override fun invoke() {
        activity.isUserOperateNote = true
        activity.model.deleteWordInBook(
            activity.model.bjId,
            WordsDetailDeleteWordCallback(activity)
        )
    }
}
