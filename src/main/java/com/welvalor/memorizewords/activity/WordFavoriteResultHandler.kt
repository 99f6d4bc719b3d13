/*
 * Handles a favourite request's result: only a non-empty ArrayList whose first element is the
 * add-vocabulary bean stores that bean's id as the row's favoritesId and selects the button view.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter11
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

/** 收藏成功后记录收藏 id 并选中收藏按钮 */
internal class WordFavoriteResultHandler(
    private val adapter: UnitWordsListActivityAdapter11,
    private val position: Int,
    private val view: View,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Any other result shape leaves both the item and the button untouched.
        if (result is ArrayList<*>) {
            val list = result
            if (list.size > 0) {
                val data = list[0]
                if (data is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    adapter.getItem(position)?.favoritesId = data.id
                    view.isSelected = true
                }
            }
        }
    }
}
