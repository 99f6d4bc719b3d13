/*
 * Takes the chosen word book id, flags the change as user-made, and calls addHomeGXCK for
 * whichever model words are set.
 */
package com.welvalor.memorizewords.activity

class WordsDetailAddBookCallback(private val activity : WordsDetailActivity):Function1<String, Unit> {
    override fun invoke(wordBookId: String) {
        activity.isUserOperateNote = true
        activity.model.currentWord?.run {
            activity.model.addHomeGXCK(
                wordBookId, 4, english, infoId?:"", 2
            )
        }
        // If both words are non-null, addHomeGXCK runs twice; a null id becomes an empty string.
        activity.model.word?.run {
            activity.model.addHomeGXCK(
                wordBookId, 4, wordsCode, id?:"", 2
            )
        }
    }
}
