/*
 * Hands the given Error unchanged to the supplied onError callback.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

internal fun onWordDetailError(
    e: Error,
    onError: (Error) -> Unit,
) {
    onError(e)
}
