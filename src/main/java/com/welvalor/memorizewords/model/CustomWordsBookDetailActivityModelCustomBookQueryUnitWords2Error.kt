/*
 * Hands the Error to the onError callback as is and does nothing more.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

internal suspend fun customBookQueryUnitWords2Error(onError: (Error) -> Unit, error: Error) {
    onError(error)
}
