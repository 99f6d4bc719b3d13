/*
 * Wires a send step and a result step into model.update for adding a word to a book, in three
 * forms for different model types. The send step runs first and yields the server response, and
 * the result step then receives that value together with the listener. Each form fixes its inputs
 * when it is built or called.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.DefaultBookResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Parameter order here is model then type, while the send and result classes take type first, so
 * positional arguments must be matched carefully.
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
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.update(
            AddHomeGXCKSend(type, model, word, id, defaultBook, content, wordBankType),
            AddHomeGXCKResult(type, model, id, listener)
        )
    }
}

/**
 * Function form for DetailJDActivity3Model; it takes content before id and word last, so its
 * argument order differs from the class forms.
 */
internal suspend fun addHomeGXCKUpdate(model: DetailJDActivity3Model, type: Int, content: String, id: String, response: DefaultBookResponse, wordBankType: Int, word: String, listener: (Any?) -> Unit) {
    model.update({
        addHomeGXCKRequest(model, type, content, id, response, wordBankType, word)
    }, {
        onAddHomeGXCKResult(type, model, id, listener, it)
    })
}

class DetailJDActivity2Model2AddHomeGXCKUpdate {
    private val model: DetailJDActivity2Model2
    private val type: Int
    private val word: String
    private val content: String
    private val id: String
    private val defaultBook: DefaultBookResponse
    private val wordBankType: Int
    private val listener: (Any?) -> Unit

    constructor(
        model: DetailJDActivity2Model2,
        type: Int,
        word: String,
        content: String,
        id: String,
        defaultBook: DefaultBookResponse,
        wordBankType: Int,
        listener: (Any?) -> Unit
    ) {
        this.model = model
        this.type = type
        this.word = word
        this.content = content
        this.id = id
        this.defaultBook = defaultBook
        this.wordBankType = wordBankType
        this.listener = listener
    }

    /**
     * Creates fresh call and handler objects on each invocation, so one instance can be invoked
     * repeatedly with the same inputs.
     */
    suspend operator fun invoke() {
        model.update(
            {
                val apiCall = AddHomeGXCKApiCall(
                    type = type,
                    model = model,
                    word = word,
                    content = content,
                    id = id,
                    defaultBook = defaultBook,
                    wordBankType = wordBankType
                )
                apiCall()
            },
            { value ->
                val resultHandler = AddHomeGXCKResultHandler(
                    type = type,
                    model = model,
                    id = id,
                    listener = listener
                )
                resultHandler(value)
            }
        )
    }
}
