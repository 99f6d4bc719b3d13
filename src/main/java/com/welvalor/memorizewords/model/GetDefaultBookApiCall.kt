/*
 * Fetches the default word book for the given type code through the model's mainApi and returns
 * the BaseInfo response without inspecting it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.DefaultBookResponse

// DetailJDActivity2Model2.getDefaultBook(type, listener) 中的 API 调用。
class GetDefaultBookApiCall(
    private val model: DetailJDActivity2Model2,
    private val type: Int
) {
    // mainApi.getDefaultBook(type)
    suspend operator fun invoke(): BaseInfo<DefaultBookResponse> {
        return model.mainApi.getDefaultBook(type)
    }
}
