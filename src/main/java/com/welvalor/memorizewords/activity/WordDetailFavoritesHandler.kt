/*
 * Success callback that stores the favorites id from an add-to-word-book response onto the given
 * word detail.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class WordDetailFavoritesHandler(
    private val wordDetail: ReciteVocabularyListGetWordBean
) : (Any?) -> Unit {
    override fun invoke(bean: Any?) {
        // favoritesId changes only for a non-empty ArrayList whose first element is the
        // add-word-book bean; other results, including null, leave it unchanged.
        if (bean is ArrayList<*> && bean.size > 0 && bean[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
            wordDetail.favoritesId = (bean[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean).id
        }
    }
}
