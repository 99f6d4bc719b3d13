package com.welvalor.memorizewords.fragment

/**
 * Wraps the fragment's showKeyBoard as a no-argument function value.
 */
class ShowKeyBoardAction(private val fragment: LetterSpellFragment4):() -> Unit {
    override fun invoke() {
        fragment.showKeyBoard()
    }
}
