/*
 * Wraps fragment.showKeyBoard as a no-argument function so that it can be passed as a callback.
 */
package com.welvalor.memorizewords.fragment

class LetterSpellShowKeyboardCallback(
    private val fragment: LetterSpellFragmentPure4
) : Function0<Unit> {
    override fun invoke() {
        fragment.showKeyBoard()
    }
}
