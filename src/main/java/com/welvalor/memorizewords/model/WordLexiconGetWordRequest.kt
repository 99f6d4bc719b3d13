/*
 * Invoking the instance passes the stored english word to the model's mainApi lookup and returns
 * its BaseInfo result unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo

internal class WordLexiconGetWordRequest(
    private val model: DetailJDActivity2Model2,
    private val english: String
) {
    suspend operator fun invoke(): BaseInfo<String> {
        return model.mainApi.wordLexiconGetWord(english)
    }
}
