/*
 * Opens a new DetailJDActivity2 for the given word, passing false for all three boolean flags.
 */
package com.welvalor.memorizewords.activity

internal class WordLexiconGetWordAction(
    private val activity: DetailJDActivity2
) : (String) -> Unit {
    override fun invoke(word: String) {
        DetailJDActivity2.start(activity.mActivity, word, false, false, false)
    }
}
