/*
 * Calls hideLoading first and then the caller's listener, so the listener always runs after
 * hideLoading returns.
 */
package com.welvalor.memorizewords.model

internal fun DetailJDActivity2Model2.finishReciteLearnInfoEditMark(listener: () -> Unit) {
    hideLoading()
    listener()
}
