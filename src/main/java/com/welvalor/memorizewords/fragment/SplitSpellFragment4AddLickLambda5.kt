package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class SplitSpellFragment4AddLickLambda5(private val listBean: ReciteVocabularyListGetWordBean) :
    (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        // Copies the first element's id into favoritesId; a non-list, empty list or different
        // element type is ignored.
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
