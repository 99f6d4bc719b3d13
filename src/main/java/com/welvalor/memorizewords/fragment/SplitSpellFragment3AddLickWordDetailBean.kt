package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class SplitSpellFragment3AddLickWordDetailBean(private val bean: ReciteVocabularyListGetWordBean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The id comes from the first list element alone; an empty list or another payload type
        // leaves favoritesId untouched.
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
