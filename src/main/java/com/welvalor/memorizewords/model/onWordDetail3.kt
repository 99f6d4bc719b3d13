package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCResponse

/**
 * Word detail result: passes the bean to the listener, then loads the word book vocabulary for its id.
 */
internal fun onWordDetail3(
    model: DetailJDActivity2Model,
    bean: KSBDCResponse.ListBean,
    listener: (KSBDCResponse.ListBean) -> Unit,
) {
    listener(bean)
    // Runs only after the listener returns; a null id is sent as an empty string, not skipped.
    model.getWordBookVocabulary(bean.id ?: "", true)
}
