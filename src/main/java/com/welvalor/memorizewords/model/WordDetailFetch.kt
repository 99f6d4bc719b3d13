/*
 * Fetches the word detail for model.id via mainApi with argument 2 and returns the BaseInfo result
 * untouched, even when model.id is empty.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

suspend fun wordDetailFetch(
    model: DetailJDActivity2Model2,
): BaseInfo<ReciteVocabularyListGetWordBean> {
    return model.mainApi.reciteVocabularyListGetWord(model.id, 2)
}
