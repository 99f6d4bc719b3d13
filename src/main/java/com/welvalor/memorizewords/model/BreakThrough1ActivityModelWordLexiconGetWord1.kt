/*
 * Returns the result of homeApi.wordLexiconGetWord, passing the english string through unchanged.
 */
package com.welvalor.memorizewords.model

suspend fun BreakThrough1ActivityModel.wordLexiconGetWord1(english: String) = homeApi.wordLexiconGetWord(english)
