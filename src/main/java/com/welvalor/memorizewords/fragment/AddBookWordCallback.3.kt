package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Ref

class AddBookWordCallback(private val isCustom: Ref.IntRef, private val fragment: LetterSpellFragment4):(Any?) -> Unit {
    override fun invoke(any: Any?) {
        // flip the custom flag; 2 marks the word as added to the book
        isCustom.element = 3 - isCustom.element
        // Updates word and currentWord alike; a null one is skipped, and the icon toggles
        // regardless.
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        fragment.viewBinding.ivAddBook.isSelected = isCustom.element == 2
    }
}
