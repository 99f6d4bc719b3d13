/*
 * On a successful word fetch, passes the bean straight to the listener; unlike
 * WordDetail5SuccessHandler, it holds no model and neither stores the bean nor sets
 * contentSuccess.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import kotlinx.coroutines.CoroutineScope

internal class WordDetail6SuccessHandler(
    private val listener: (ReciteVocabularyListGetWordBean) -> Unit,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        bean: ReciteVocabularyListGetWordBean,
    ) {
        listener(bean)
    }
}
