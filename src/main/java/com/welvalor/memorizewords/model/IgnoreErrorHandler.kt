/*
 * An error callback with an empty body, so any Error passed to it is discarded without effect.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

internal object IgnoreErrorHandler : (Error) -> Unit {
    override fun invoke(error: Error) {
    }
}
