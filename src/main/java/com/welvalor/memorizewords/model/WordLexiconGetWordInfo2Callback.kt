/*
 * Handles a fetched ListBean by storing it on the model first and then handing it to the listener.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCResponse
import kotlinx.coroutines.CoroutineScope

class WordLexiconGetWordInfo2Callback(private val model: WordsDetailActivityModel, private val listener: (KSBDCResponse.ListBean) -> Unit) {

    suspend operator fun invoke(coroutineScope: CoroutineScope, result: KSBDCResponse.ListBean) {
        // Set before the listener call, so code run by the listener already sees the new
        // model.wordInfo.
        model.wordInfo = result
        listener(result)
    }
}
