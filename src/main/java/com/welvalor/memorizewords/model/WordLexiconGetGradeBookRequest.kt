/*
 * Asks mainApi for grade books, always passing the same fixed string argument.
 */
package com.welvalor.memorizewords.model

suspend fun HomeFragmentModel.wordLexiconGetGradeBookRequest() =
    mainApi.wordLexiconGetGradeBook("100000000")
