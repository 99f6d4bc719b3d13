/*
 * Ignores its result argument, flips the shared isCustom holder, and writes the new value to
 * modelSignle.word and currentWord, then updates the add-book icon.
 */
package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class LetterSpellFragment3AddBookCustomCallback2(
    private val isCustom: Ref.IntRef,
    private val fragment: LetterSpellFragment3
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // toggles between 1 and 2; 2 means the word is in the custom book
        isCustom.element = 3 - isCustom.element
        // A null word or currentWord is skipped, but the icon still updates from isCustom.
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        fragment.viewBinding.ivAddBook.isSelected = isCustom.element == 2
    }
}
