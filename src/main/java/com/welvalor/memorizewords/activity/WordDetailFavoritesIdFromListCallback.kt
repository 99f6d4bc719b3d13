/*
 * Copies the id of the first add-to-word-book record in a list result into the word bean's
 * favoritesId, like WordDetailFavoritesIdCallback.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class WordDetailFavoritesIdFromListCallback(
    private val bean: ReciteVocabularyListGetWordBean
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Only a non-empty list whose first element is that record type updates the bean.
        if (arg is ArrayList<*> && arg.isNotEmpty()) {
            arg.firstOrNull()?.let {
                if (it is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = it.id
                }
            }
        }
    }
}
