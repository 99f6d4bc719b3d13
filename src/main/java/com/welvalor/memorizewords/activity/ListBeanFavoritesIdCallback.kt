/*
 * Reads the first element of a list result and, when it is an add-to-word-book record, copies its
 * id into the list bean's favoritesId.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class ListBeanFavoritesIdCallback(
    private val bean: KSBDCResponse.ListBean
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A result that is not a list or is empty, or a first element of another type, leaves
        // favoritesId unchanged.
        if (result is ArrayList<*> && result.isNotEmpty()) {
            result.firstOrNull()?.let {
                if (it is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = it.id
                }
            }
        }
    }
}
