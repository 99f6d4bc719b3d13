/*
 * Copies the id of the first add-word-book bean in a callback's list result into the held list
 * bean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class AddLickListBeanCallback(
    private val thisApply: KSBDCResponse.ListBean,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Non-list input, an empty list or a first item of another type leaves favoritesId
        // unchanged.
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
