/*
 * Works like wordDetailListener but without a callback: it stores the bean and loads its word-book
 * vocabulary with refresh true.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

suspend fun wordDetailSuccess(
    model: DetailJDActivity2Model2,
    bean: ReciteVocabularyListGetWordBean,
) {
    model.wordDetail = bean
    // A null id becomes an empty string.
    val id = bean.id ?: ""
    model.getWordBookVocabulary(id, true)
}
