package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

internal class SplitSpellFragment4AddLickLambda4(private val listBean: WordLexiconGetWordInfoBean) :
    (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        // favoritesId takes the id of the first returned bean; otherwise, including an empty list,
        // the field stays unchanged.
        if (p1 is ArrayList<*>) {
            if (p1.size > 0) {
                val bean = p1[0]
                if (bean is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    listBean.favoritesId = bean.id
                }
            }
        }
    }
}
