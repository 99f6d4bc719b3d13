/*
 * Forwards the raw error body string, unread, to the errorParser callback.
 */
package com.welvalor.qxb.network

import kotlinx.coroutines.CoroutineScope

internal suspend fun parseErrorBody(
    scope: CoroutineScope,
    errorParser: suspend (CoroutineScope, String) -> Unit,
    body: String,
) {
    errorParser(scope, body)
}
