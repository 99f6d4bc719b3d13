/*
 * Builds the network call for adding a word to a book, choosing between editing the current note
 * and adding a new book entry. It reads bjId, englishBooksId and mainApi from the shared model, so
 * those must hold the intended values before invocation. The BaseInfo it returns goes back to
 * whatever runs this step.
 */
package com.welvalor.memorizewords.model

import android.util.Log

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.AddGXCKRequest
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.utils.QXIndexUtils

import kotlinx.coroutines.CoroutineScope

class AddHomeGXCKSend(
    private val type: Int,
    private val model: DetailJDActivity2Model,
    private val word: String,
    private val id: String,
    private val defaultBook: DefaultBookResponse,
    private val content: String,
    private val wordBankType: Int
) : suspend (CoroutineScope) -> BaseInfo<*> {
    override suspend fun invoke(scope: CoroutineScope): BaseInfo<*> {
        // Type 4 with an existing note edits it instead of adding a new entry
        if (type == 4 && model.bjId.isNotEmpty()) {
            // The edit request passes bjId, the content, both book ids and the id, once alone and
            // once as a one-element list.
            return model.mainApi.editWordBookVocabulary(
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
        }
        // The event is recorded only on the add path, never when an existing note is edited.
        QXIndexUtils.addEvent(word,null,null, true)
        Log.e("xxxxxxxxxxxxx","--->${model.englishBooksId} + $id + ${defaultBook.id}")
        // The id list holds just this id, and englishBooksId from the model names the target book.
        return model.mainApi.reciteWordBookVocabularyAddWordBookVocabulary(
            AddGXCKRequest(
                englishBooksId = model.englishBooksId,
                vocabularyIds = listOf(id),
                wordBookId = defaultBook.id,
                bankType = wordBankType,
                content = content
            )
        )
    }
}
