/*
 * Hands the error unchanged to the given handler, with no check on its code.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

internal fun onMarkWordStatusError(onError: (Error) -> Unit, error: Error) {
    onError(error)
}
