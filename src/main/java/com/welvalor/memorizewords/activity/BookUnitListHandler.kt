/*
 * Book-unit response handler that reads bookUnitList and changes no state.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean

object BookUnitListHandler : (WordLexiconGetBookUnitBean?) -> Unit {
    override fun invoke(bean: WordLexiconGetBookUnitBean?) {
        bean?.bookUnitList
    }
}
