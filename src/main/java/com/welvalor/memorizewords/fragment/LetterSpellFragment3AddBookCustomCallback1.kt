/*
 * Ignores its result argument, flips the shared isCustom holder, and copies the new value into
 * wordDetail and the selected content before syncing the add-book icon.
 */
package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class LetterSpellFragment3AddBookCustomCallback1(
    private val isCustom: Ref.IntRef,
    private val fragment: LetterSpellFragment3
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // toggles between 1 and 2; 2 means the word is in the custom book
        isCustom.element = 3 - isCustom.element
        // isCustom is a shared Ref, so each call flips the last value: starting at 1, successive
        // calls give 2, 1, 2.
        fragment.model.wordDetail?.isCustom = isCustom.element
        fragment.model.getSelectedContent()?.isCustom = isCustom.element
        fragment.viewBinding.ivAddBook.isSelected = isCustom.element == 2
    }
}
