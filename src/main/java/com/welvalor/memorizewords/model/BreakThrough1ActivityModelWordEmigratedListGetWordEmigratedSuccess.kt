/*
 * Hands the response bean to the listener first, then calls hideLoading.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

internal fun BreakThrough1ActivityModel.wordEmigratedListGetWordEmigratedSuccess(
    bean: WordEmigratedListGetWordEmigratedBean?,
    listener: (bean: WordEmigratedListGetWordEmigratedBean?) -> Unit
) {
    // A null bean is passed on unchanged.
    listener(bean)
    hideLoading()
}
