package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

/**
 * Passes the loaded bean to the listener unchanged; nothing is cached or transformed.
 */
internal fun onWordDetailLoaded(
    bean: ReciteVocabularyListGetWordBean,
    listener: (ReciteVocabularyListGetWordBean) -> Unit,
) {
    listener(bean)
}
