package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

/** Stores the id of the first returned entry as the bean's favoritesId. */
internal class FavoritesIdCallback(
    private val bean: KSBDCResponse.ListBean
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Only the first element of a non-empty ArrayList is used. Any other input leaves
        // favoritesId unchanged.
        if (p1 is java.util.ArrayList<*> && p1.size > 0) {
            val item = p1[0]
            if (item is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                bean.favoritesId = item.id
            }
        }
    }
}
