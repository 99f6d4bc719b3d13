/*
 * Result callback that ignores its argument and flips the shared isCustom flag. The new value goes
 * to modelSignle.word and modelSignle.currentWord, and the add-book icon is selected only at 2.
 */
package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Ref

class AddBookSecondCallback(private val isCustom: Ref.IntRef,private val fragment: NatrualSpellFragment3):
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Three minus the value swaps 1 and 2, so 1 becomes 2 and 2 becomes 1.
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        fragment.viewBinding.ivAddBook.isSelected = isCustom.element == 2
    }
}
