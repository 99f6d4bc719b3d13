package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class DetailJDActivity2FavoritesIdCallback(
    private val bean: KSBDCResponse.ListBean
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Uses only the first item of a non-empty ArrayList. Any other result leaves favoritesId
        // unchanged.
        if (p1 is ArrayList<*>) {
            if (p1.size > 0)
                if (p1[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean)
                    bean.favoritesId = (p1[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean).id
        }
    }
}
