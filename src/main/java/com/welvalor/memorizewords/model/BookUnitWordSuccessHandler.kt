/*
 * Adapts a plain listener to the suspend (CoroutineScope, bean) success-callback shape, passing
 * the result bean straight through.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import kotlinx.coroutines.CoroutineScope

internal class BookUnitWordSuccessHandler(
    private val listener: (WordLexiconGetBookUnitWordBean?) -> Unit,
) : suspend (CoroutineScope, WordLexiconGetBookUnitWordBean?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, bean: WordLexiconGetBookUnitWordBean?) {
        // A null bean is handed to the listener as is, with no check here.
        listener(bean)
    }
}
