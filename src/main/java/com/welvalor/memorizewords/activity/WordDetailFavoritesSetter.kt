/*
 * Once the favorite request succeeds, copies the new favorite's id onto a
 * ReciteVocabularyListGetWordBean.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

/**
 * 收藏单词成功回调
 */
class WordDetailFavoritesSetter(
    private val bean: ReciteVocabularyListGetWordBean
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // The payload must be a non-empty ArrayList whose first element is the expected bean.
        // Otherwise favoritesId keeps its previous value.
        if (any is ArrayList<*> && any.size > 0) {
            when (val input = any[0]) {
                is ReciteWordBookVocabularyAddWordBookVocabularyBean -> {
                    bean.favoritesId = input.id
                }
            }
        }
    }
}
