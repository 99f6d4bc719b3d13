/*
 * Stores a fetched word detail as wordDetailForIdList, then loads its word-book data with refresh
 * on. A null id becomes an empty string.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCResponse

internal class WordDetail2Handler(
    private val model: DetailJDActivity2Model
) {
    suspend operator fun invoke(data: KSBDCResponse.ListBean) = with(model) {
        wordDetailForIdList = data
        getWordBookVocabulary(data.id.orEmpty(), true)
    }
}
