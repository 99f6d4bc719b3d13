package com.welvalor.memorizewords.activity

/**
 * Opens the detail screen for the tapped word.
 */
internal class SetPureContentWordLexiconCallback constructor(private val owner: BreakThrough5Activity) : (String) -> Unit {
    override fun invoke(word: String) {
        DetailJDActivity2.start(
            owner.mActivity,
            word,
        )
    }
}
