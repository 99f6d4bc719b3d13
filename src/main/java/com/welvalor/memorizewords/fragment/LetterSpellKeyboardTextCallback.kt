/*
 * Writes each string it receives into the fragment's etWord field, and does nothing when the
 * binding or the field is null.
 */
package com.welvalor.memorizewords.fragment


class LetterSpellKeyboardTextCallback(
    private val fragment: LetterSpellFragmentPure4
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        fragment.viewBinding?.etWord?.setText(
            value
        )
    }
}
