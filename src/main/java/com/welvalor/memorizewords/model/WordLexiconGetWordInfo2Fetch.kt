/*
 * Fetches a word-info entry for infoId through the model's homeApi and returns the
 * BaseInfo-wrapped ListBean. Each instance is bound to one model and one id.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.KSBDCResponse
import kotlinx.coroutines.CoroutineScope

class WordLexiconGetWordInfo2Fetch(private val model: WordsDetailActivityModel, private val infoId: String) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): BaseInfo<KSBDCResponse.ListBean> {
        return model.homeApi.wordLexiconGetWordInfo2(infoId)
    }
}
