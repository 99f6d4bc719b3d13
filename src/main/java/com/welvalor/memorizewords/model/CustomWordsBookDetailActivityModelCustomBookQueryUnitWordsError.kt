/*
 * Like the Words2 error step: passes the Error unchanged to onError.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

internal suspend fun customBookQueryUnitWordsError(onError: (Error) -> Unit, error: Error) {
    onError(error)
}
