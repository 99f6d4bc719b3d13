package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter2
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class ReviewFavoriteAddCallback(
    private val adapter: UnitWordsListActivityAdapter2,
    private val position: Int,
    private val view: View
) : (Any?) -> Unit {
    private val item = adapter.getItem(position)

    override fun invoke(sucBean: Any?) {
        // Accepts an ArrayList only, with the add bean first; any other result changes nothing.
        if (sucBean is ArrayList<*>) {
            if (sucBean.size > 0) {
                if (sucBean[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    // The item is taken when the request is made; the view is marked only if that
                    // item still sits at the position.
                    item?.favoritesId =
                        (sucBean[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean).id
                    if (item != null && adapter.getItem(position) === item) {
                        view.isSelected = true
                    }
                }
            }
        }
    }
}
