/*
 * Forwards the user-extension Error unchanged to onError and stores nothing locally.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

fun userExtensionError(e: Error, onError: (Error) -> Unit, ) {
    onError(e)
}
