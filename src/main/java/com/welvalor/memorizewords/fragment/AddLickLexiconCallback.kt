/*
 * Callback that copies the id of the first returned add-word bean onto the lexicon word's
 * favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

class AddLickLexiconCallback(val target: WordLexiconGetWordInfoBean) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Null, non-list and empty results fall through silently, so favoritesId keeps its
        // previous value.
        if (result is ArrayList<*>) {
            if (result.size > 0) {
                val firstOrNull = result[0]
                // A first element of any other type is also ignored, and only the first element is
                // read.
                if (firstOrNull is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    target.favoritesId = firstOrNull.id
                }
            }
        }
    }
}
