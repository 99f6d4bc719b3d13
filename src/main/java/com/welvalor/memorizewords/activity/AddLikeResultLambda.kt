/*
 * Success callback for adding a word to the word book: it stores the id of the first returned bean
 * as the item's favoritesId, which AdapterClickLambda later passes to deleteWordInBook, and marks
 * the like icon selected.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import kotlin.jvm.internal.Lambda

/**
 * Stores the favorites id of a word once it was added to the word book.
 */
internal class AddLikeResultLambda(
    private val item: WordLexiconGetBookUnitWordBean.WordInfo?,
    private val view: View,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // A result that is not a non-empty ArrayList, or whose first element is another type,
        // changes nothing, so the icon stays unselected.
        if (result is java.util.ArrayList<*> && result.size > 0) {
            val v = result.getOrNull(0)
            if (v is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                item?.favoritesId = v.id
                view.isSelected = true
            }
        }
    }
}
