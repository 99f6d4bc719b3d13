package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class SplitSpellFragment4AddLickLambda2(private val listBean: KSBDCResponse.ListBean) :
    (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        // Only the first element's id is kept; anything but a non-empty list of that bean type
        // changes nothing.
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
