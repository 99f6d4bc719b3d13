/*
 * Writes the text produced by the keyboard into the fragment's word input field.
 */
package com.welvalor.memorizewords.fragment

class KeyBoardTextCallback (private val fragment:LetterSpellFragment4):(String)->Unit{

    override fun invoke(text: String) {
        fragment.viewBinding?.etWord?.setText(text)
    }
}
