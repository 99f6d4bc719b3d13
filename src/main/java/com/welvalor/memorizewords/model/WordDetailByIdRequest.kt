/*
 * Requests the word for the given id through reciteVocabularyListGetWord, always passing 2 as the
 * second argument, and returns the BaseInfo wrapper as is.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

internal class WordDetailByIdRequest(
    private val model: DetailJDActivity2Model,
    private val id: String
) {
    suspend operator fun invoke(): BaseInfo<ReciteVocabularyListGetWordBean> {
        return model.mainApi.reciteVocabularyListGetWord(id, 2)
    }
}
