/*
 * Copies the id of the first add-word-book bean in a non-empty ArrayList result into the word
 * bean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class AddLickWordDetailAltCallback(private val bean: ReciteVocabularyListGetWordBean) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // A non-list result, an empty list or a first element of another type changes nothing.
        if (result is ArrayList<*> && result.size > 0) {
            (result[0] as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.let {
                bean.favoritesId = it.id
            }
        }
    }
}
