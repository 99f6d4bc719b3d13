/*
 * On a successful word fetch, stores the bean in the model, passes it to the listener, then sets
 * contentSuccess to true.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import kotlinx.coroutines.CoroutineScope

internal class WordDetail5SuccessHandler(
    private val model: DetailJDActivity2Model2,
    private val listener: (ReciteVocabularyListGetWordBean) -> Unit,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        bean: ReciteVocabularyListGetWordBean,
    ) {
        // This is set before the listener runs, so the listener already sees the new wordDetail.
        model.wordDetail = bean
        listener.invoke(bean)
        // This is set last, after the listener has returned.
        model.contentSuccess.value = true
    }
}
