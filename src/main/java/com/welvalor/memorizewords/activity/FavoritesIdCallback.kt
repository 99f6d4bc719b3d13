package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

/** Stores the id of the first returned entry as the bean's favoritesId. */
internal class FavoritesIdCallback(
    private val bean: KSBDCResponse.ListBean
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Only the first element of a non-empty ArrayList is used. Any other input leaves
        // favoritesId unchanged.
        if (result is java.util.ArrayList<*> && result.size > 0) {
            val item = result[0]
            if (item is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                bean.favoritesId = item.id
            }
        }
    }
}
