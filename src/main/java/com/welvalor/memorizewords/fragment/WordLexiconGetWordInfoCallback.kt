/*
 * Provides a function object that accepts a word-info bean and does nothing with it.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

/**
 * Being a private top-level object, it is only visible within this file.
 */
private object WordLexiconGetWordInfoCallback : (WordLexiconGetWordInfoBean) -> Unit {
    override fun invoke(bean: WordLexiconGetWordInfoBean) {
        // The result is ignored.
    }
}
