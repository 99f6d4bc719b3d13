/*
 * Completes an add-to-favorites request: when the result is a non-empty list whose first element
 * is an add-word bean, that bean's id becomes the item's favoritesId and the like view is
 * selected, and any other result changes nothing.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

internal class ReviewAddFavoriteCallback(
    private val item: WordLexiconGetBookUnitWordBean.WordInfo?,
    private val view: View
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is List<*>) {
            if (result.size > 0 && result[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                val sucBean = result[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean
                item?.favoritesId = sucBean.id
                view.isSelected = true
            }
        }
    }
}
