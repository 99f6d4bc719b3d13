/*
 * Sends a word, with its content, to the user's word book on the server and returns the BaseInfo
 * response unchanged, for a separate handler to process. The constructor fixes the request's own
 * inputs. bjId, englishBooksId and mainApi are read from the model only when invoke runs, so the
 * request reflects the model's state at that moment.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.AddGXCKRequest
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.utils.QXIndexUtils

// DetailJDActivity2Model2.addHomeGXCK 中的生词库 API 调用。
class AddHomeGXCKApiCall {
    private val type: Int
    private val model: DetailJDActivity2Model2
    private val word: String
    private val content: String
    private val id: String
    private val defaultBook: DefaultBookResponse
    private val wordBankType: Int

    constructor(
        type: Int,
        model: DetailJDActivity2Model2,
        word: String,
        content: String,
        id: String,
        defaultBook: DefaultBookResponse,
        wordBankType: Int
    ) {
        this.type = type
        this.model = model
        this.word = word
        this.content = content
        this.id = id
        this.defaultBook = defaultBook
        this.wordBankType = wordBankType
    }

    // type 为 4 且 bjId 非空时 editWordBookVocabulary，否则记录事件后 reciteWordBookVocabularyAddWordBookVocabulary
    suspend operator fun invoke(): BaseInfo<*> {
        // With type 4 but an empty bjId, this falls through to the add path, so the word is added
        // as a new entry rather than edited.
        return if (type == 4 && model.bjId.isNotEmpty()) {
            model.mainApi.editWordBookVocabulary(
                AddGXCKRequest(
                    model.bjId,
                    content,
                    model.englishBooksId,
                    id,
                    listOf(id),
                    defaultBook.id,
                    wordBankType
                )
            )
        } else {
            // The event is recorded before the request, so it stays recorded even if the add call
            // then throws.
            QXIndexUtils.addEvent(word, isAdd = true)
            // Unlike the edit path, bjId is not passed; id goes only in the vocabulary list.
            model.mainApi.reciteWordBookVocabularyAddWordBookVocabulary(
                AddGXCKRequest(
                    content = content,
                    englishBooksId = model.englishBooksId,
                    vocabularyIds = listOf(id),
                    wordBookId = defaultBook.id,
                    bankType = wordBankType
                )
            )
        }
    }
}
