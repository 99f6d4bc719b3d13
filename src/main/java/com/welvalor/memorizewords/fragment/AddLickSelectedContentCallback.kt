package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class AddLickSelectedContentCallback(private val bean: KSBDCResponse.ListBean) : Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        // Only the first element is read. An empty list, a non-list or a different element type
        // leaves favoritesId unchanged.
        if (t is ArrayList<*> && t.size > 0) {
            (t[0] as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.let {
                bean.favoritesId = it.id
            }
        }
    }
}
