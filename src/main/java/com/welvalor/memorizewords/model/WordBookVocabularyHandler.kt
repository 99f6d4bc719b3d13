/*
 * Saves the fetched list on the model and keeps the first entry's id in bjId. It then either calls
 * getFXCYDCDA or finishes loading by setting refreshState, signalling contentSuccess and hiding
 * the loading view.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCBJResponse

internal class WordBookVocabularyHandler(
    private val model: DetailJDActivity2Model,
    private val refresh: Boolean
) {
    suspend operator fun invoke(data: KSBDCBJResponse) = with(model) {
        bjResponse = data
        // An empty response clears bjId, so the next save creates a note.
        if (data.isNotEmpty()) {
            bjId = data[0].id.orEmpty()
        } else {
            bjId = ""
        }
        // If selectedIndex is out of range, bean is null, which counts as wordType not being 1.
        val bean = contents.getOrNull(selectedIndex)
        val isTestType = bean?.wordType == 1
        // getFXCYDCDA runs only when wordType is not 1 and model id is empty.
        if (!isTestType && id.isEmpty()) {
            getFXCYDCDA()
        } else {
            refreshState = refresh
            contentSuccess.value = true
            hideLoading()
        }
    }
}
