/*
 * Result callback that copies the id of the first returned bean into favoritesId of the captured
 * word.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class NatrualSpellFragment2AddLickWordDetailLambda(
    private val thisApply: ReciteVocabularyListGetWordBean
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // Only a non-empty ArrayList whose first element is the expected bean sets favoritesId.
        // Elements after the first are ignored.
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
