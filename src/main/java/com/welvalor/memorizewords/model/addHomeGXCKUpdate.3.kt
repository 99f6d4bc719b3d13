package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.DefaultBookResponse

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
