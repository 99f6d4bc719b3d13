/*
 * Requests the word detail for the id the caller passes instead of model.id, with the same fixed
 * argument 2, and returns BaseInfo.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

suspend fun wordDetailById(
    model: DetailJDActivity2Model2,
    id: String,
): BaseInfo<ReciteVocabularyListGetWordBean> {
    return model.mainApi.reciteVocabularyListGetWord(id, 2)
}
