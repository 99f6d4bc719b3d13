/*
 * Fetches the word detail for the given id through mainApi.getWordDetail and passes the
 * BaseInfo-wrapped result straight back.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.KSBDCResponse

internal class WordDetail3Request(
    private val model: DetailJDActivity2Model,
    private val id: String
) {
    suspend operator fun invoke(): BaseInfo<KSBDCResponse.ListBean> {
        return model.mainApi.getWordDetail(id)
    }
}
