package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.DefaultBookResponse

/**
 * Runs the add or edit request through model.update and routes its result by type.
 */
class AddHomeGXCKUpdate {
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

    suspend operator fun invoke() {
        // Both helpers share type and id; with type 4 the result always reloads by id, even when
        // an empty bjId sent the add request instead of the edit.
        model.update(
            composeRequest = {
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
            handleResult = { value ->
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
