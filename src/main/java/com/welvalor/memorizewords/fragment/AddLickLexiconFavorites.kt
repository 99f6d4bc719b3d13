/*
 * Callback that copies the id of the first element of a returned list into the lexicon word bean's
 * favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import java.util.ArrayList

internal class AddLickLexiconFavorites(val bean: WordLexiconGetWordInfoBean): Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Null, a non-list value, an empty list or a first element of another type all leave
        // favoritesId unchanged.
        if(it is ArrayList<*>){
            if(it.size > 0){
                val first = it.get(0)
                if (first is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    this.bean.favoritesId = first.id
                }
            }
        }
    }
}
