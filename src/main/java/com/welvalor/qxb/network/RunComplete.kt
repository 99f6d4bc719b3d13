/*
 * Calls the complete callback once, passing only the scope.
 */
package com.welvalor.qxb.network

import kotlinx.coroutines.CoroutineScope

internal suspend fun runComplete(
    scope: CoroutineScope,
    complete: suspend (CoroutineScope) -> Unit,
) {
    complete(scope)
}
