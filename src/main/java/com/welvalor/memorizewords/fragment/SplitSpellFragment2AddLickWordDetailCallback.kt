/*
 * Reads an add-favorite response for the word-detail ReciteVocabularyListGetWordBean. Only a
 * non-empty ArrayList whose first element is a ReciteWordBookVocabularyAddWordBookVocabularyBean
 * copies that bean's id into favoritesId. Any other response leaves it unchanged.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class SplitSpellFragment2AddLickWordDetailCallback(
    private val thisApply: ReciteVocabularyListGetWordBean
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        if (response is ArrayList<*>) {
            if (response.size > 0) {
                val result = response[0]
                if (result is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    thisApply.favoritesId = result.id
                }
            }
        }
    }
}
