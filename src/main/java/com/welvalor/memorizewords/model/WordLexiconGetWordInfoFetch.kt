/*
 * Requests word info for infoId from the model's homeApi and returns the BaseInfo response as is.
 * Each instance is bound to one model and one id.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import kotlinx.coroutines.CoroutineScope

class WordLexiconGetWordInfoFetch(private val model: WordsDetailActivityModel, private val infoId: String) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): BaseInfo<WordLexiconGetWordInfoBean> {
        return model.homeApi.wordLexiconGetWordInfo(infoId)
    }
}
