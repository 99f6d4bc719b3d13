/*
 * Takes the list result of an add call and stores the id of its first element as the content
 * bean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

import java.util.ArrayList

class AddLickContentCallback(private val bean: KSBDCResponse.ListBean) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        // A non-ArrayList result, an empty list or a first element of another type leaves
        // favoritesId unchanged. Later elements are never read.
        if (result !is ArrayList<*>) return
        if (result.size > 0) {
            val data0 = result[0]
            if (data0 is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                bean.favoritesId = data0.id
            }
        }
    }
}
