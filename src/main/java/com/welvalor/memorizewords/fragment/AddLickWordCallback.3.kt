/*
 * Copies the id of the first list element into the word bean's favoritesId when that element is a
 * ReciteWordBookVocabularyAddWordBookVocabularyBean.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

import java.util.ArrayList

class AddLickWordCallback(private val bean: ReciteVocabularyListGetWordBean) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Anything but a non-empty ArrayList whose first item has that type is ignored, leaving
        // favoritesId as it was.
        if (p1 !is ArrayList<*>) return
        if (p1.size > 0) {
            val data0 = p1[0]
            if (data0 is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                bean.favoritesId = data0.id
            }
        }
    }
}
