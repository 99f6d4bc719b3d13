/*
 * Callback that stores the id of the first returned add-word bean in the vocabulary word's
 * favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class AddLickWordCallback(val target: ReciteVocabularyListGetWordBean) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A null or non-list result does nothing, and an empty list does nothing too.
        if (result is ArrayList<*>) {
            if (result.size > 0) {
                val firstOrNull = result[0]
                // Only index 0 is checked, so a wrongly typed first element skips the update.
                if (firstOrNull is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    target.favoritesId = firstOrNull.id
                }
            }
        }
    }
}
