/*
 * Callback that stores a new favorites id on a KSBDCResponse.ListBean, taking it from the first
 * element of a non-empty ArrayList result; any other result leaves bean unchanged.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class AddLickListBeanCallback(private val bean: KSBDCResponse.ListBean) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        //刷新收藏的ID
        (p1 as? ArrayList<*>)?.let {
            // Only element 0 is read; an empty list or a different element type does nothing.
            if (it.size > 0) {
                (it[0] as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.let {
                    bean.favoritesId = it.id
                }
            }
        }
    }
}
