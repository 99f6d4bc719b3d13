/*
 * Processes the response to a word-book add or edit, choosing what to do by the same type code the
 * request used. For type 4 it reloads the entry by id and does not hide loading or call the
 * listener. Every other type hides loading and passes the raw response to the listener.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

// addHomeGXCK 中生词库 API 的响应处理。
class AddHomeGXCKResultHandler {
    private val type: Int
    private val model: DetailJDActivity2Model2
    private val id: String
    private val listener: (Any?) -> Unit

    constructor(
        type: Int,
        model: DetailJDActivity2Model2,
        id: String,
        listener: (Any?) -> Unit
    ) {
        this.type = type
        this.model = model
        this.id = id
        this.listener = listener
    }

    suspend operator fun invoke(t: Any?) {
        when (type) {
            4 -> {
                model.getWordBookVocabulary(id)
            }

            2 -> {
                // 若响应首项为熟词记录，将其 ID 写回当前选中内容
                val idArr = t as? ArrayList<*>
                // A non-list response, an empty list or a first item of another class leaves
                // familiarId unchanged.
                val first = idArr?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean
                if (first != null) {
                    model.getSelectedContent()?.familiarId = first.id
                }
                model.hideLoading()
                listener(t)
            }

            else -> {
                model.hideLoading()
                listener(t)
            }
        }
    }
}
