/*
 * Sets the favoritesId of a recite-vocabulary word from the first bean of an add-to-word-book
 * result list.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class SplitSpellFragment4AddLickLambda3(private val listBean: ReciteVocabularyListGetWordBean) :
    (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        // Only the element at index 0 is read, so extra entries in the result are ignored.
        if (result is ArrayList<*>) {
            if (result.size > 0) {
                val bean = result[0]
                if (bean is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    listBean.favoritesId = bean.id
                }
            }
        }
    }
}
