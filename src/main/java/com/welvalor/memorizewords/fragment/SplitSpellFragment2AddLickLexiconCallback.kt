/*
 * Reads an add-favorite response for a WordLexiconGetWordInfoBean. Only a non-empty ArrayList
 * whose first element is a ReciteWordBookVocabularyAddWordBookVocabularyBean sets favoritesId from
 * that bean's id. Any other response leaves it unchanged.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

class SplitSpellFragment2AddLickLexiconCallback(
    private val thisApply: WordLexiconGetWordInfoBean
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
