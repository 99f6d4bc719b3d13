/*
 * Handles the response to adding a word to favorites by storing the returned id on the adapter
 * item at position and marking the clicked view selected.
 */
package com.welvalor.memorizewords.activity

import android.view.View

import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter9
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class AddFavoriteCallback(
    private val adapter: UnitWordsListActivityAdapter9,
    private val position: Int,
    private val view: View,
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        // A non-ArrayList, empty list or wrong first element changes nothing, so the view stays
        // unselected.
        val list = response as? ArrayList<*>
        if (list != null && list.size > 0) {
            val item = list[0] as? ReciteWordBookVocabularyAddWordBookVocabularyBean

            if (item != null) {
                val adapterItem = adapter.getItem(position)
                if (adapterItem != null) {
                    adapterItem.favoritesId = item.id
                }
                view.isSelected = true
            }
        }
    }
}
