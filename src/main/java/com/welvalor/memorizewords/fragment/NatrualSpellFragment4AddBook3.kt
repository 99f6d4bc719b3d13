/*
 * Result callback that swaps the shared isCustom value between 1 and 2 and writes it to both
 * modelSignle.word and modelSignle.currentWord, then selects the add-book icon only when the value
 * is 2.
 */
package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Ref

class NatrualSpellFragment4AddBook3(
    private val isCustom: Ref.IntRef,
    private val fragment: NatrualSpellFragment4
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        fragment.viewBinding.ivAddBook.isSelected =
            isCustom.element == 2
    }
}
