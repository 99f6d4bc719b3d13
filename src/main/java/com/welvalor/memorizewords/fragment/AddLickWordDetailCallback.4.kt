/*
 * Callback that stores the id of the first returned add-word bean in a word-detail bean's
 * favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class AddLickWordDetailCallback(val target: ReciteVocabularyListGetWordBean) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Null, non-list or empty results keep the old favoritesId.
        if (result is ArrayList<*>) {
            if (result.size > 0) {
                val firstOrNull = result[0]
                // Only index 0 is read; a first element of another type leaves the target
                // unchanged.
                if (firstOrNull is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    target.favoritesId = firstOrNull.id
                }
            }
        }
    }
}
