/*
 * Passes the bean unchanged to the listener and, unlike the list success handlers, does not call
 * hideLoading.
 */
package com.welvalor.memorizewords.model

internal fun BreakThrough1ActivityModel.wordEmigratedTemporarilySuccess(
    bean: Any?,
    listener: (bean: Any?) -> Unit
) {
    listener(bean)
}
