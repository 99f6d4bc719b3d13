package com.welvalor.memorizewords.model

/**
 * wordLexiconGetWord completion: hides the loading indicator.
 */
internal fun onWordLexiconDone(model: DetailJDActivity2Model) {
    // Only hides loading; the lookup result is not handled here.
    model.hideLoading()
}
