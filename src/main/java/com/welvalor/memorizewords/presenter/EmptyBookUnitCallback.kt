/*
 * A do-nothing handler for a book-unit result: every bean, null included, is ignored.
 */
package com.welvalor.memorizewords.presenter

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean

internal object EmptyBookUnitCallback:Function1<WordLexiconGetBookUnitBean?, Unit> {

    override fun invoke(bean: WordLexiconGetBookUnitBean?) {

    }
}
