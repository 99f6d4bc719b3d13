/*
 * Takes no constructor arguments and its invoke has an empty body, so no toast or listener call
 * follows.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

class WordLexiconGetBookUnitError() {
    // Errors are ignored here.
    suspend operator fun invoke(scope: CoroutineScope, e: Error) {
    }
}
