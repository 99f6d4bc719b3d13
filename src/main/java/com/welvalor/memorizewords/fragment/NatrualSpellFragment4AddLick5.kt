/*
 * Result callback that writes the id of a non-empty ArrayList result's first element into a
 * ReciteVocabularyListGetWordBean's favoritesId, when that element is the add-vocabulary bean
 * type.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

import java.util.ArrayList

class NatrualSpellFragment4AddLick5(
    private val bean: ReciteVocabularyListGetWordBean
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Nothing happens for an empty list or a first element of another type.
        if (result is ArrayList<*> && result.size > 0 && result[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
            bean.favoritesId = (result[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean).id
        }
    }
}
