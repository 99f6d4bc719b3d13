/*
 * Writes the id from the first add-to-word-book bean in a result list onto a recite-vocabulary
 * word's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class SplitSpellFragment4AddLickLambda5(private val listBean: ReciteVocabularyListGetWordBean) :
    (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        // Nothing happens unless the result is a non-empty ArrayList that starts with the add-word
        // bean.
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
