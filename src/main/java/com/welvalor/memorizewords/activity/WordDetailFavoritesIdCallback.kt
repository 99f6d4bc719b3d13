package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class WordDetailFavoritesIdCallback(
    private val bean: ReciteVocabularyListGetWordBean
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        if (o is ArrayList<*> && o.isNotEmpty()) {
            o.firstOrNull()?.let {
                if (it is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = it.id
                }
            }
        }
    }
}
