package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

class SplitSpellFragment3AddLickLexiconBean(private val bean: WordLexiconGetWordInfoBean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Only a non-empty list whose first element is the add result sets favoritesId; anything
        // else changes nothing.
        if (p1 is ArrayList<*>) {
            if (p1.size > 0) {
                val any = p1[0]
                if (any is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = any.id
                }
            }
        }
    }
}
