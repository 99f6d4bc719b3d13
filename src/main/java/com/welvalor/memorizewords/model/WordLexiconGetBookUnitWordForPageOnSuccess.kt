/*
 * Unwraps the paged result and hands only its word list to the listener, so a null result reaches
 * the listener as null.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.UnitWordDataList
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class WordLexiconGetBookUnitWordForPageOnSuccess(
    private val listener: (MutableList<WordLexiconGetBookUnitWordBean.WordInfo>?) -> Unit
) {
    operator fun invoke(it: UnitWordDataList?) {
        listener.invoke(it?.list)
    }
}
