/*
 * Takes a list result and copies the id of its first element into the word bean's favoritesId,
 * provided that element is a ReciteWordBookVocabularyAddWordBookVocabularyBean.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import java.util.ArrayList

class LetterSpellAddLickSingleCallback(
    private val bean: ReciteVocabularyListGetWordBean
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        // A non-list value, an empty list or a first element of another type leaves favoritesId
        // unchanged; later elements are never read.
        if (value is ArrayList<*>) {
            if (value.size > 0) {
                val vocabularyBean =
                    value[0]
                if (vocabularyBean is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = vocabularyBean.id
                }
            }
        }
    }
}
