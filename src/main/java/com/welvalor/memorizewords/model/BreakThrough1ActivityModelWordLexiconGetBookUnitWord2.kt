/*
 * Hands bean to listener unchanged; bean is a non-null type, so no null check is needed here,
 * unlike in wordLexiconGetWord2.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

suspend fun BreakThrough1ActivityModel.wordLexiconGetBookUnitWord2(
    listener: (WordLexiconGetBookUnitWordBean) -> Unit,
    bean: WordLexiconGetBookUnitWordBean
) {
    listener(bean)
}
