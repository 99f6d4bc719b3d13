/*
 * Copies the id from an add-to-word-book result onto the given KSBDC list entry's favoritesId,
 * ignoring every other result shape.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class SplitSpellFragment4AddLickLambda2(private val listBean: KSBDCResponse.ListBean) :
    (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        // Null, empty lists, non-list results and a first element of another type all leave
        // favoritesId as it was.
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
