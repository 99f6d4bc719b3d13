/*
 * Requests the word through reciteVocabularyListGetWord with 2 as the second argument. It reads
 * model.id when invoked, not when constructed.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

internal class WordDetailRequest(
    private val model: DetailJDActivity2Model
) {
    suspend operator fun invoke(): BaseInfo<ReciteVocabularyListGetWordBean> {
        return model.mainApi.reciteVocabularyListGetWord(model.id, 2)
    }
}
