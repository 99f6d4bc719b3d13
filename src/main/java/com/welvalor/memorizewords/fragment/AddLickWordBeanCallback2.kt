/*
 * Stores the id of a list result's first add-word-book bean as the held word bean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class AddLickWordBeanCallback2(
    private val thisApply: ReciteVocabularyListGetWordBean,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Anything but a non-empty list whose first item is that bean type leaves favoritesId as
        // it was.
        if (it is ArrayList<*>) {
            val favorites = it.toList()
            if (favorites.isNotEmpty()) {
                it.firstOrNull()?.let {
                    if (it is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                        thisApply.favoritesId = it.id
                    }
                }
            }
        }
    }
}
