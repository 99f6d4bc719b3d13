package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class ListBeanFavoritesIdCallback(
    private val bean: KSBDCResponse.ListBean
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // Copies the first element's id onto the list bean; anything else leaves favoritesId
        // untouched.
        if (o is ArrayList<*> && o.isNotEmpty()) {
            o.firstOrNull()?.let {
                if (it is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = it.id
                }
            }
        }
    }
}
