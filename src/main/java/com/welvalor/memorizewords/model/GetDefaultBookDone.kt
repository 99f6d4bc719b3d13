/*
 * Adapts a plain listener to the coroutine result-callback shape by forwarding the response and
 * ignoring the scope.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.DefaultBookResponse

import kotlinx.coroutines.CoroutineScope

class GetDefaultBookDone(private val listener: (DefaultBookResponse) -> Unit) :
    suspend (CoroutineScope, DefaultBookResponse) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, response: DefaultBookResponse) {
        listener(response)
    }
}
