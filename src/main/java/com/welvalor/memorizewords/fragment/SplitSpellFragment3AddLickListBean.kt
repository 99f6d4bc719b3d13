/*
 * Callback that copies the first list element's id into the bean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class SplitSpellFragment3AddLickListBean(private val bean: KSBDCResponse.ListBean) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // Only an ArrayList whose first element is a
        // ReciteWordBookVocabularyAddWordBookVocabularyBean changes the bean; anything else is
        // ignored.
        if (result is ArrayList<*>) {
            if (result.size > 0) {
                val any = result[0]
                if (any is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = any.id
                }
            }
        }
    }
}
