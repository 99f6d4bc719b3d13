/*
 * Delivers each WordLexiconGetBookUnitBean it receives directly to the listener from the
 * constructor, leaving the scope unused.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import kotlinx.coroutines.CoroutineScope

class WordLexiconGetBookUnitSuccess(private val listener: (WordLexiconGetBookUnitBean) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope, bean: WordLexiconGetBookUnitBean) {
        listener.invoke(bean)
    }
}
