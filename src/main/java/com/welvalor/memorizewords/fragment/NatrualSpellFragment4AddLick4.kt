package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

import java.util.ArrayList

class NatrualSpellFragment4AddLick4(
    private val bean: WordLexiconGetWordInfoBean
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // favoritesId is set only from a non-empty list whose first element is the added-book
        // bean. Any other input leaves it unchanged.
        if (p1 is ArrayList<*> && p1.size > 0 && p1[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
            bean.favoritesId = (p1[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean).id
        }
    }
}
