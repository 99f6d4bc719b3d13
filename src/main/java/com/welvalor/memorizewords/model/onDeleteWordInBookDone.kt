/*
 * Hides loading first, then tells the listener that deleting the word finished.
 */
package com.welvalor.memorizewords.model

internal fun onDeleteWordInBookDone(model: DetailJDActivity3Model, listener: () -> Unit) {
    model.hideLoading()
    listener()
}
