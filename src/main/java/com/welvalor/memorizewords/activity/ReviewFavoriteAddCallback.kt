package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter2
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class ReviewFavoriteAddCallback(
    private val adapter: UnitWordsListActivityAdapter2,
    private val position: Int,
    private val view: View
) : (Any?) -> Unit {
    override fun invoke(sucBean: Any?) {
        // Accepts an ArrayList only, with the add bean first; any other result changes nothing.
        if (sucBean is ArrayList<*>) {
            if (sucBean.size > 0) {
                if (sucBean[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    // The item is read by position when the result arrives, so it is whatever row
                    // sits there then.
                    val item = adapter.getItem(position)
                    item?.favoritesId =
                        (sucBean[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean).id
                    view.isSelected = true
                }
            }
        }
    }
}
