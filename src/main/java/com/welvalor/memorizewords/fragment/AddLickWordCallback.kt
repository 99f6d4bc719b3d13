/*
 * Result callback that copies the id of the first
 * ReciteWordBookVocabularyAddWordBookVocabularyBean in an ArrayList result into bean.favoritesId;
 * non-list, empty or mismatched results change nothing.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class AddLickWordCallback(private val bean: ReciteVocabularyListGetWordBean) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        //刷新收藏的ID
        (result as? ArrayList<*>)?.let {
            // Later elements are ignored, so only the first entry decides the favorites id.
            if (it.size > 0) {
                (it[0] as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.let {
                    bean.favoritesId = it.id
                }
            }
        }
    }
}
