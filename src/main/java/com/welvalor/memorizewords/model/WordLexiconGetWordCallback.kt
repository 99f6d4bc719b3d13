/*
 * Passes a non-null word string to the listener; a null result is dropped and the listener never
 * runs.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

class WordLexiconGetWordCallback(private val listener: (String) -> Unit) {

    suspend operator fun invoke(coroutineScope: CoroutineScope, result: String?) {
        result?.let {
            listener(result)
        }
    }
}
