/*
 * Requests the word detail for model.id through mainApi, passing the fixed second argument 2, and
 * returns the BaseInfo wrapper unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

suspend fun wordDetail2Fetch(
    model: DetailJDActivity2Model2,
): BaseInfo<ReciteVocabularyListGetWordBean> {
    return model.mainApi.reciteVocabularyListGetWord(model.id, 2)
}
