/*
 * Asks the server to delete one word-book entry by wrapping the single id in a one-element Ids
 * list, and returns the response without inspecting it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.Ids

// deleteWordInBook 中的删除生词本 API 调用。
class DeleteWordInBookApiCall(
    private val model: DetailJDActivity2Model2,
    private val id: String
) {
    // mainApi.deleteWordInBook(Ids(listOf(id)))
    suspend operator fun invoke(): BaseInfo<Any> {
        return model.mainApi.deleteWordInBook(
            Ids(
                listOf(
                    id
                )
            )
        )
    }
}
