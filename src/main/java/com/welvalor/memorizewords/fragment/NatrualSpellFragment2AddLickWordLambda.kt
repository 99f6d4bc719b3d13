/*
 * Result callback that copies the id of the first returned bean into favoritesId of the captured
 * word.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class NatrualSpellFragment2AddLickWordLambda(
    private val thisApply: ReciteVocabularyListGetWordBean
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // A null, empty or differently typed result leaves favoritesId untouched. Only element 0
        // is read.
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
