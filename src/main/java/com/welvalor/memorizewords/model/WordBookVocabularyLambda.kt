package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.response.KSBDCBJResponse

suspend fun wordBookVocabularyLambda(
    model: DetailJDActivity2Model2,
    defaultBook: DefaultBookResponse,
    vocabularyId: String,
    refresh: Boolean,
) {
    model.get({ model.requestWordBookVocabulary(this, defaultBook, vocabularyId) }) { response: KSBDCBJResponse ->
        model.bjResponse = response

        // An empty response clears bjId, so the next save creates a note; a null first id also
        // becomes an empty string.
        if (response.isNotEmpty()) {
            model.bjId = response[0].id ?: ""
        } else {
            model.bjId = ""
        }
        // An out-of-range selectedIndex yields null rather than throwing.
        val current = model.contents.getOrNull(model.selectedIndex)
        if (current?.wordType == 1 || model.id.isNotEmpty()) {
            model.refreshState = refresh
            model.contentSuccess.value = true
            model.hideLoading()
        } else {
            model.getFXCYDCDA()
        }
    }
}
