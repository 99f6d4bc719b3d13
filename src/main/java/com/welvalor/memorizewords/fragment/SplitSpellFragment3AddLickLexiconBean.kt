/*
 * Callback that copies the id of the first element of a list result into the bean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

class SplitSpellFragment3AddLickLexiconBean(private val bean: WordLexiconGetWordInfoBean) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // A result that is not a list, an empty list, or a first element of another type leaves
        // favoritesId unchanged.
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
