/*
 * Forwards each Error it is invoked with to the supplied callback.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

internal class ExpansionErrorHandler(
    private val onError: (Error) -> Unit
) {
    suspend operator fun invoke(e: Error) {
        onError(e)
    }
}
