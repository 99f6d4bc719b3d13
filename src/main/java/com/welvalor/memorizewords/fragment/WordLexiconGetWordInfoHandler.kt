/*
 * Provides a singleton callback that accepts a word-info bean and performs no action with it.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

/**
 * Being an object that implements the function type, it fits any such callback parameter without
 * allocation.
 */
internal object WordLexiconGetWordInfoHandler : (WordLexiconGetWordInfoBean) -> Unit {
    override fun invoke(bean: WordLexiconGetWordInfoBean) {
        // The result is deliberately ignored.
    }
}
