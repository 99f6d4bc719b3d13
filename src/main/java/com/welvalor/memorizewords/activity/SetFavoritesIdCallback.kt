/*
 * An untyped result callback that narrows the value by runtime checks before writing an id into
 * the captured word bean.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

import java.util.ArrayList

/**
 * 取添加结果中第一条记录的 id，设置为单词的收藏 id
 */
class SetFavoritesIdCallback(private val bean: ReciteVocabularyListGetWordBean) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Only a java.util.ArrayList matches; null, another list type, an empty list or a first
        // element of another class leaves favoritesId unchanged.
        if (result is ArrayList<*>) {
            if (result.size > 0) {
                val first = result[0]
                if (first is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = first.id
                }
            }
        }
    }
}
