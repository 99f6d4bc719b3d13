/*
 * Result callback that copies the id of the first returned bean into favoritesId of the captured
 * word-info object.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

class NatrualSpellFragment2AddLickLexiconLambda(
    private val thisApply: WordLexiconGetWordInfoBean
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // A result that is not a list, an empty list, or a first element of another type leaves
        // favoritesId unchanged.
        if (result is ArrayList<*>) {
            if (result.size > 0) {
                val it = result[0]
                if (it is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    thisApply.favoritesId = it.id
                }
            }
        }
    }
}
