package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.Ids

import kotlinx.coroutines.CoroutineScope

class DeleteWordInBookRequest(
    private val model: DetailJDActivity2Model,
    private val id: String
) : suspend CoroutineScope.() -> BaseInfo<Any> {
    override suspend fun invoke(scope: CoroutineScope): BaseInfo<Any> {
        // Sends a one-element id list, so each call deletes exactly one word.
        return model.mainApi.deleteWordInBook(Ids(listOf(id)))
    }
}
