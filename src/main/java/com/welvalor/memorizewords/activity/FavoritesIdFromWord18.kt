/*
 * Reads an add-to-word-book result and, when its first element is an add-word-book bean, stores
 * that bean's id as the held bean's favoritesId.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class FavoritesIdFromWord18(private val bean:ReciteVocabularyListGetWordBean) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Null, non-list, empty or mistyped input leaves favoritesId unchanged.
        if (it !is ArrayList<*>) return
        if (it.size > 0) {
            it[0].let { b ->
                if (b is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = b.id
                }
            }
        }
    }
}
