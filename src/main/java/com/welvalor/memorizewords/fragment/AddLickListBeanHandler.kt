/*
 * Receives the result of adding a word to favourites and stores the id of its first entry as
 * favoritesId on the KSBDCResponse.ListBean.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class AddLickListBeanHandler(private val bean: KSBDCResponse.ListBean) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        // An empty list, non-list data or a first element of another type leaves favoritesId
        // unchanged.
        if (data is ArrayList<*> && data.size > 0) {
            data[0].let {
                if (it is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = it.id
                }
            }
        }
    }
}
