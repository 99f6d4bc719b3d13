/*
 * When the first element of a non-empty list result is a
 * ReciteWordBookVocabularyAddWordBookVocabularyBean, stores its id on the word and marks the like
 * view selected. Any other result leaves the view unselected.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class AddLikeSuccessCallback(private val item: WordLexiconGetBookUnitWordBean.WordInfo?, private val view: View) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is ArrayList<*>) {
            if (result.size > 0) {
                val bean = result[0]
                if (bean is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    // The like button later passes this id to deleteWordInBook when it is tapped
                    // again.
                    item?.favoritesId = bean.id
                    view.isSelected = true
                }
            }
        }
    }
}
