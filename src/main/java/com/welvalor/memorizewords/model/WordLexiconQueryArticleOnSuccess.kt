/*
 * Forwards a nullable article bean, null included, to the callback given at construction.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordLexiconQueryArticleBean

class WordLexiconQueryArticleOnSuccess(private val onSuccess: ((WordLexiconQueryArticleBean?) -> Unit)) {
    operator fun invoke(it: WordLexiconQueryArticleBean?) {
        onSuccess.invoke(it)
    }
}
