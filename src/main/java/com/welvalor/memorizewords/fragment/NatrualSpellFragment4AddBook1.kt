/*
 * Result callback that swaps the shared isCustom value between 1 and 2 by computing 3 minus it,
 * writes it to modelSignle.wordInfo, and selects the add-book icon only at 2.
 */
package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Ref

class NatrualSpellFragment4AddBook1(
    private val isCustom: Ref.IntRef,
    private val fragment: NatrualSpellFragment4
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Example: 1 becomes 3 - 1 = 2 and 2 becomes 1, so each call undoes the previous one.
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.wordInfo?.isCustom = isCustom.element
        fragment.viewBinding.ivAddBook.isSelected =
            isCustom.element == 2
    }
}
