/*
 * Passes a failed request's error unchanged to the caller's onError callback.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

suspend fun wordEmigratedGetBookError(
    e: Error,
    onError: (Error) -> Unit,
) {
    onError.invoke(e)
}
