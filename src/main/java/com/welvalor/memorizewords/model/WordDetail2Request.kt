/*
 * Fetches the word detail for the given id from mainApi.getWordDetail and returns the
 * BaseInfo-wrapped response to the caller unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.KSBDCResponse

internal class WordDetail2Request(
    private val model: DetailJDActivity2Model,
    private val id: String
) {
    suspend operator fun invoke(): BaseInfo<KSBDCResponse.ListBean> {
        return model.mainApi.getWordDetail(id)
    }
}
