/*
 * Opens DetailJDActivity2 for the given word from the detail screen, with all three boolean flags
 * false.
 */
package com.welvalor.memorizewords.activity

/**
 * 打开词库
 */
class WordLexiconOpener(
    private val detail: DetailJDActivity2New
) : (String) -> Unit {
    override fun invoke(word: String) {
        DetailJDActivity2.start(detail.mActivity, word, false, false, false)
    }
}
