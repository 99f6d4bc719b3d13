package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class SplitSpellFragment3AddLickListBean(private val bean: KSBDCResponse.ListBean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Only the first element of a non-empty list is read; any other payload leaves favoritesId
        // unchanged.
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
