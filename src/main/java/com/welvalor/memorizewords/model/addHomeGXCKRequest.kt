/*
 * Sends one of two API calls for a word in the book named by response.id and returns the API's
 * result unchanged to the caller.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.AddGXCKRequest
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.utils.QXIndexUtils

// Type 4 with an existing note on the selected word edits that note; everything else adds the word to the book.
internal suspend fun addHomeGXCKRequest(model: DetailJDActivity3Model, type: Int, content: String, id: String, response: DefaultBookResponse, wordBankType: Int, word: String): BaseInfo<*> {
    // A missing selection or a null bjId both become an empty string, which routes to the add
    // branch.
    val bjId = model.getSelectedContent()?.bjId.orEmpty()
    return if (type == 4 && bjId.isNotEmpty()) {
        // Only this edit request carries the existing note id as id, along with the single
        // vocabularyId.
        model.mainApi.editWordBookVocabulary(AddGXCKRequest(id = bjId, content = content, englishBooksId = model.englishBooksId, vocabularyId = id, vocabularyIds = listOf(id), wordBookId = response.id, bankType = wordBankType))
    } else {
        // The add event is recorded before the request is sent, so it is logged even if the call
        // then fails.
        QXIndexUtils.addEvent(word, isAdd = true)
        model.mainApi.reciteWordBookVocabularyAddWordBookVocabulary(AddGXCKRequest(content = content, englishBooksId = model.englishBooksId, vocabularyIds = listOf(id), wordBookId = response.id, bankType = wordBankType))
    }
}
