/*
 * Stores the favorites id from an add-to-word-book response onto the given word detail, using the
 * same checks as WordDetailFavoritesHandler.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class WordDetailFavoritesHandlerAlt(
    private val wordDetail: ReciteVocabularyListGetWordBean
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Only the first element is read, so a result with several beans still saves just that
        // first id.
        if (it is ArrayList<*> && it.size > 0 && it[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
            wordDetail.favoritesId = (it[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean).id
        }
    }
}
