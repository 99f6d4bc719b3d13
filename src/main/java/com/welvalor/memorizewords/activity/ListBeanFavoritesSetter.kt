/*
 * After a favorite is created, stores the new favorite's id on a KSBDCResponse.ListBean.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

/**
 * 收藏单词成功回调
 */
class ListBeanFavoritesSetter(
    private val bean: KSBDCResponse.ListBean
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // favoritesId changes only for a non-empty ArrayList whose first element is the expected
        // bean. Any other input is silently ignored.
        if (any is ArrayList<*> && any.size > 0) {
            when (val input = any[0]) {
                is ReciteWordBookVocabularyAddWordBookVocabularyBean -> {
                    bean.favoritesId = input.id
                }
            }
        }
    }
}
