/*
 * Result callback that copies the id from the first
 * ReciteWordBookVocabularyAddWordBookVocabularyBean of a non-empty ArrayList result into a
 * WordLexiconGetWordInfoBean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

import java.util.ArrayList

class NatrualSpellFragment4AddLick4(
    private val bean: WordLexiconGetWordInfoBean
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The type check on element 0 keeps the cast below from throwing; mismatched results are
        // ignored.
        if (result is ArrayList<*> && result.size > 0 && result[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
            bean.favoritesId = (result[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean).id
        }
    }
}
