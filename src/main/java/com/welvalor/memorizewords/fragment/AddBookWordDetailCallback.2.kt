package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Ref

class AddBookWordDetailCallback(private val isCustom: Ref.IntRef, private val fragment: LetterSpellFragment4):(Any?) -> Unit {
override fun invoke(any: Any?) {
    // flip the custom flag; 2 marks the word as added to the book
    isCustom.element = 3 - isCustom.element
    // Writes the same flag to the detail and the selected content; either one may be null and is
    // then skipped.
    fragment.model.wordDetail?.isCustom = isCustom.element
    fragment.model.getSelectedContent()?.isCustom = isCustom.element
    fragment.viewBinding.ivAddBook.isSelected = isCustom.element == 2
}
}
