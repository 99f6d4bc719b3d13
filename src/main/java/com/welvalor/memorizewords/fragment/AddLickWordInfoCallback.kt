/*
 * Stores the id of a list result's first add-word-book bean as the held word info bean's
 * favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

internal class AddLickWordInfoCallback(
    private val thisApply: WordLexiconGetWordInfoBean,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Anything but a non-empty list whose first item is that bean type leaves favoritesId as
        // it was.
        if (it is ArrayList<*>) {
            val favorites = it.toList()
            if (favorites.isNotEmpty()) {
                it.firstOrNull()?.let {
                    if (it is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                        thisApply.favoritesId = it.id
                    }
                }
            }
        }
    }
}
