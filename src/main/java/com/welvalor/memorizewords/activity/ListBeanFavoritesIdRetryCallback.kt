/*
 * Stores the id of the first add-to-word-book record in a list result as the list bean's
 * favoritesId, in the same way as ListBeanFavoritesIdCallback.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class ListBeanFavoritesIdRetryCallback(
    private val bean: KSBDCResponse.ListBean
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Anything else, including an empty list, leaves favoritesId as it was.
        if (result is ArrayList<*> && result.isNotEmpty()) {
            result.firstOrNull()?.let {
                if (it is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = it.id
                }
            }
        }
    }
}
