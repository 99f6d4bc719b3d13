/*
 * Records the created favorite's id on a KSBDCResponse.ListBean once the favorite request
 * succeeds.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

/**
 * 收藏单词成功回调
 */
class ListBeanFavoritesSetterFrom33(
    private val bean: KSBDCResponse.ListBean
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // Only the first list element is read. An empty list, a non-list, or an element of another
        // type leaves favoritesId unchanged.
        if (any is ArrayList<*> && any.size > 0) {
            when (val input = any[0]) {
                is ReciteWordBookVocabularyAddWordBookVocabularyBean -> {
                    bean.favoritesId = input.id
                }
            }
        }
    }
}
