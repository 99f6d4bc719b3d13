/*
 * Takes the first add-to-word-book record from a list result and stores its id as the word bean's
 * favoritesId.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class WordDetailFavoritesIdCallback(
    private val bean: ReciteVocabularyListGetWordBean
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A non-list result, an empty list or a first element of another type changes nothing.
        if (result is ArrayList<*> && result.isNotEmpty()) {
            result.firstOrNull()?.let {
                if (it is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = it.id
                }
            }
        }
    }
}
