/*
 * Copies the id of the first add-word-book bean in a non-empty ArrayList result into the word-info
 * bean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

class AddLickWordInfoCallback(private val bean: WordLexiconGetWordInfoBean) : Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        // A non-list result, an empty list or a first element of another type changes nothing.
        if (t is ArrayList<*> && t.size > 0) {
            (t[0] as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.let {
                bean.favoritesId = it.id
            }
        }
    }
}
