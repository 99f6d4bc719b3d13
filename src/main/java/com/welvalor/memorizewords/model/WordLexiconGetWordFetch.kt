/*
 * Requests a word from the model's homeApi for the given English text and returns the BaseInfo
 * response unchanged to the caller.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import kotlinx.coroutines.CoroutineScope

class WordLexiconGetWordFetch(private val model: WordsDetailActivityModel, private val english: String) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): BaseInfo<String> {
        return model.homeApi.wordLexiconGetWord(english)
    }
}
