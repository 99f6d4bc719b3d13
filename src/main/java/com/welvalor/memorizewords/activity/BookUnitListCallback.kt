/*
 * Function object taking a nullable book-unit response; the safe call turns a null response into a
 * no-op.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean

internal object BookUnitListCallback : (WordLexiconGetBookUnitBean?) -> Unit {
    override fun invoke(it: WordLexiconGetBookUnitBean?) {
        it?.bookUnitList
    }
}
