/*
 * Stores the id returned after adding a word to a word book as the favoritesId of the given KSBDC
 * list entry.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class SplitSpellFragment4AddLickLambda1(private val listBean: KSBDCResponse.ListBean) :
    (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        // Only a non-empty ArrayList whose first element is the add-word bean updates the id, and
        // null or other results change nothing.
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
