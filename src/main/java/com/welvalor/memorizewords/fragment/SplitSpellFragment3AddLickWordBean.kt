/*
 * Callback that stores the id of the first element of a list result as the word bean's
 * favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class SplitSpellFragment3AddLickWordBean(private val bean: ReciteVocabularyListGetWordBean) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // Any result that is not a list, an empty list, or a first element of another type leaves
        // favoritesId as it was.
        if (result is ArrayList<*>) {
            if (result.size > 0) {
                val any = result[0]
                if (any is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = any.id
                }
            }
        }
    }
}
