/*
 * Passes the response value, null included, unchanged to the success callback.
 */
package com.welvalor.qxb.network

import kotlinx.coroutines.CoroutineScope

internal suspend fun deliverResult(
    scope: CoroutineScope,
    success: suspend (CoroutineScope, Any?) -> Unit,
    res: Any?,
) {
    success(scope, res)
}
