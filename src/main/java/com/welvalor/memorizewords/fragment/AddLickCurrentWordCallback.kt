/*
 * Stores the id from an add-to-word-book result as the held word info bean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import java.util.ArrayList

class AddLickCurrentWordCallback(private val bean: WordLexiconGetWordInfoBean):(Any?)->Unit {
    override fun invoke(any: Any?) {
        // Anything other than a non-empty ArrayList headed by that result type leaves favoritesId
        // untouched.
        if (any is ArrayList<*>){
            if (any.size>0){
                if (any[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean){
                    bean.favoritesId = (any[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean).id
                }
            }
        }
    }
}
