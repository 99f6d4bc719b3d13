/*
 * Forwards the result, unchanged and untyped, to the listener supplied at construction; scope is
 * ignored.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

class WordEmigratedSwitchBookSuccess(private val listener: (Any) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope, result: Any) {
        listener.invoke(result)
    }
}
