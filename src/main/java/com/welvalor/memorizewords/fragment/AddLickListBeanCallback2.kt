/*
 * Same handling as AddLickListBeanCallback: the first add-to-word-book result's id becomes the
 * list bean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import java.util.ArrayList

class AddLickListBeanCallback2(private val bean: KSBDCResponse.ListBean):(Any?) -> Unit {
    override fun invoke(any: Any?) {
        // Null, a non-list, an empty list or a first element of another type changes nothing.
        if (any is ArrayList<*>){
            if (any.size>0){
                if (any[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean){
                    bean.favoritesId = (any[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean).id
                }
            }
        }
    }
}
