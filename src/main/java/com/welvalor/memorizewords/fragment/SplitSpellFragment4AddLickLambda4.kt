/*
 * Records the id returned by adding a word to a word book onto the word-info bean's favoritesId
 * field.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

internal class SplitSpellFragment4AddLickLambda4(private val listBean: WordLexiconGetWordInfoBean) :
    (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        // An empty list or a result of any other type leaves the existing favoritesId untouched.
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
