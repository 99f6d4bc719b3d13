/*
 * Reacts to the result of the add or edit request according to type: type 4 refetches data for id,
 * type 2 keeps the new entry id, and any other type reports the result to listener.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal fun onAddHomeGXCKResult(type: Int, model: DetailJDActivity3Model, id: String, listener: (Any?) -> Unit, it: Any?) {
    if (type == 4) {
        model.getHomeKSBDCBJ(id)
    } else if (type == 2) {
        // Remember the id of the new familiar entry on the selected word
        if (it is ArrayList<*> && it.isNotEmpty()) {
            // Only the first element is read, and its id is kept only when it is of the expected
            // bean type.
            val data = it[0]
            if (data is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                model.getSelectedContent()?.familiarId = data.id
            }
        }
        model.hideLoading()
    } else {
        model.hideLoading()
        // Loading is hidden before listener receives the raw result.
        listener(it)
    }
}
