/*
 * Handles the outcome of adding a word to a book. It branches on the type given at construction
 * and acts on the shared model and the listener once the result arrives.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

import kotlinx.coroutines.CoroutineScope

class AddHomeGXCKResult(
    private val type: Int,
    private val model: DetailJDActivity2Model,
    private val id: String,
    private val listener: (Any?) -> Unit
) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Any?) {
        when (type) {
            4 -> {
                // Type 4 refetches the vocabulary for this id and, unlike the other branches,
                // neither hides loading nor calls the listener here.
                model.getWordBookVocabulary(id)
            }

            2 -> {
                // Only a non-empty list whose first element is the add bean copies that bean's id
                // into the selected content's familiarId; other results skip this.
                if (result is ArrayList<*> && result.isNotEmpty() && result[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    val bean = model.getSelectedContent()
                    bean?.let {
                        it.familiarId = (result[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean).id
                    }
                }
                model.hideLoading()
                listener(result)
            }

            else -> {
                model.hideLoading()
                listener(result)
            }

        }
    }
}
