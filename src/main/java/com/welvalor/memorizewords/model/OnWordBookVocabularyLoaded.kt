/*
 * Attaches word-book entries to every content with the given vocabularyId, then either finishes
 * loading or continues with getFXCYDCDA.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCBJResponse

internal fun DetailJDActivity3Model.onWordBookVocabularyLoaded(
    response: KSBDCBJResponse, refresh: Boolean, vocabularyId: String
) {
    contents.forEach { content ->
        if (content.vocabularyId == vocabularyId) {
            content.bjs = response
            // bjId takes the first entry's id, or an empty string when there are none.
            content.bjId = response.getOrNull(0)?.id ?: ""
        }
    }
    if (contents.getOrNull(selectedIndex)?.wordType == 1 || wordId.isNotEmpty()) {
        refreshState = refresh
        contentSuccess.value = true
        hideLoading()
    } else {
        getFXCYDCDA()
    }
}
