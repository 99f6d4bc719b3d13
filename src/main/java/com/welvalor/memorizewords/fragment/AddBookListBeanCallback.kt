package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Ref

/**
 * Shares the IntRef with its creator, so each toggle is kept: 3 - 1 = 2, 3 - 2 = 1.
 */
class AddBookListBeanCallback(private val isCustom: Ref.IntRef, private val fragment: LetterSpellFragment4) :(Any?) -> Unit{
    override fun invoke(any: Any?) {
        // flip the custom flag; 2 marks the word as added to the book
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.wordInfo?.isCustom = isCustom.element
        fragment.viewBinding.ivAddBook.isSelected = isCustom.element == 2
    }
}
