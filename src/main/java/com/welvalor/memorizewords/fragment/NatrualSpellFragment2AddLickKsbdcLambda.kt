/*
 * Result callback that copies the id of the first returned bean into favoritesId of the captured
 * list item.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class NatrualSpellFragment2AddLickKsbdcLambda(
    private val thisApply: KSBDCResponse.ListBean
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // Only a non-empty ArrayList whose first element has the expected bean type changes
        // anything. For any other result, favoritesId keeps its old value.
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
