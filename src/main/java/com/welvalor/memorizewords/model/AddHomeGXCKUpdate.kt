package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.DefaultBookResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Pairs the send and result steps for one add or edit, so both use the same type, id and model.
 */
class AddHomeGXCKUpdate(
    private val model: DetailJDActivity2Model,
    private val type: Int,
    private val word: String,
    private val id: String,
    private val defaultBook: DefaultBookResponse,
    private val content: String,
    private val wordBankType: Int,
    private val listener: (Any?) -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.update(
            AddHomeGXCKSend(type, model, word, id, defaultBook, content, wordBankType),
            AddHomeGXCKResult(type, model, id, listener)
        )
    }
}

/**
 * The same type picks both the request and how its result is handled.
 */
internal suspend fun addHomeGXCKUpdate(model: DetailJDActivity3Model, type: Int, content: String, id: String, response: DefaultBookResponse, wordBankType: Int, word: String, listener: (Any?) -> Unit) {
    model.update({
        addHomeGXCKRequest(model, type, content, id, response, wordBankType, word)
    }, {
        onAddHomeGXCKResult(type, model, id, listener, it)
    })
}
