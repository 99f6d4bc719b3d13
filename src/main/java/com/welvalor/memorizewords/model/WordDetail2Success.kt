/*
 * Stores the fetched bean as the model's word detail and sets contentSuccess to true before
 * running the listener.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

suspend fun wordDetail2Success(
    model: DetailJDActivity2Model2,
    listener: () -> Unit,
    bean: ReciteVocabularyListGetWordBean,
) {
    model.wordDetail = bean
    model.contentSuccess.value = true
    listener()
}
