/*
 * Fetches the example list for one vocabulary id and returns the wrapped response for the caller
 * to handle.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.KSBDCLJResponse

internal suspend fun DetailJDActivity3Model.fetchVocabularyExamples(vocabularyId: String): BaseInfo<KSBDCLJResponse> {
    return mainApi.reciteVocabularyExamplesList(vocabularyId)
}
