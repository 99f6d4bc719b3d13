/*
 * Forwards the Error unchanged to onError, with no logging or transformation along the way.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

fun handleUserGetIsMemberError(error: Error, onError: (Error) -> Unit) {
    onError(error)
}
