/*
 * Toggles a custom flag kept in a shared IntRef, copies it into modelSignle's word and currentWord
 * when present, and shows the add-book icon as selected when the flag is 2.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentLetterSpellBinding
import kotlin.jvm.internal.Ref

internal class AddBookSingleCustomHandler(
    private val isCustom: Ref.IntRef,
    private val fragment: LetterSpellFragment
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        // swap between the two custom states
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentLetterSpellBinding).ivAddBook.isSelected = isCustom.element == 2
    }
}
