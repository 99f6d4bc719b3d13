/*
 * When the result is an ArrayList whose first element is an add-word-book bean, its id is stored
 * as the list bean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class AddLickSelectedContentCallback(private val bean: KSBDCResponse.ListBean) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // Any other result type, an empty list or a first element of another type leaves
        // favoritesId unchanged.
        if (result is ArrayList<*> && result.size > 0) {
            (result[0] as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.let {
                bean.favoritesId = it.id
            }
        }
    }
}
