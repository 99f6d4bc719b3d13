package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class SplitSpellFragment4AddLickLambda1(private val listBean: KSBDCResponse.ListBean) :
    (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        // Keeps the first returned bean's id as favoritesId; a non-list, empty list or other
        // element type leaves it unchanged.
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
