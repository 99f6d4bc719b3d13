/*
 * Stores the bean, passes it to the listener, and then loads the word-book vocabulary for that
 * word with refresh set to true.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

suspend fun wordDetailListener(
    model: DetailJDActivity2Model2,
    listener: (ReciteVocabularyListGetWordBean) -> Unit,
    bean: ReciteVocabularyListGetWordBean,
) {
    model.wordDetail = bean
    listener(bean)
    // A null bean id is sent as an empty string.
    val id = bean.id ?: ""
    model.getWordBookVocabulary(id, true)
}
