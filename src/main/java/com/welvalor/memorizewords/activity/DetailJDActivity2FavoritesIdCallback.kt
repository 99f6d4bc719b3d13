/*
 * Stores the id of the first element of a non-empty ArrayList result in bean.favoritesId when that
 * element is a ReciteWordBookVocabularyAddWordBookVocabularyBean; any other result leaves
 * favoritesId unchanged.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class DetailJDActivity2FavoritesIdCallback(
    private val bean: KSBDCResponse.ListBean
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result is ArrayList<*>) {
            if (result.size > 0)
                if (result[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean)
                    bean.favoritesId = (result[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean).id
        }
    }
}
