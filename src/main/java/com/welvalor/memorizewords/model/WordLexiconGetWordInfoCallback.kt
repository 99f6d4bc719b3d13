/*
 * Forwards a fetched WordLexiconGetWordInfoBean straight to the listener; unlike the ListBean
 * handler, nothing is stored on the model.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import kotlinx.coroutines.CoroutineScope

class WordLexiconGetWordInfoCallback(private val listener: (WordLexiconGetWordInfoBean) -> Unit) {

    suspend operator fun invoke(coroutineScope: CoroutineScope, result: WordLexiconGetWordInfoBean) {
        listener(result)
    }
}
