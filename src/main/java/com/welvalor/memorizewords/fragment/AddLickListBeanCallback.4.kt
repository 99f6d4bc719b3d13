/*
 * Callback that copies the id of the first returned add-word bean onto a list item's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class AddLickListBeanCallback(val target: KSBDCResponse.ListBean) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Null, non-list and empty results leave favoritesId unchanged.
        if (result is ArrayList<*>) {
            if (result.size > 0) {
                val firstOrNull = result[0]
                // Elements after index 0 are ignored, as is a first element of another type.
                if (firstOrNull is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    target.favoritesId = firstOrNull.id
                }
            }
        }
    }
}
