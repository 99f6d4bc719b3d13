/*
 * Adapts a plain (Error) -> Unit callback to the suspend (CoroutineScope, Error) shape by
 * forwarding only the Error and dropping the scope.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

internal class BookUnitWord2FlowErrorHandler(
    private val error: (Error) -> Unit,
) : suspend (CoroutineScope, Error) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Error) {
        error(e)
    }
}
