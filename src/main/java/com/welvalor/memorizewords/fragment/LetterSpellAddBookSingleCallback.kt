/*
 * When invoked, flips the shared isCustom value, copies it to modelSignle's word and currentWord,
 * and marks ivAddBook selected when the new value is 2.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentLetterSpellPureBinding
import kotlin.jvm.internal.Ref

class LetterSpellAddBookSingleCallback(
    private val isCustom: Ref.IntRef,
    private val fragment: LetterSpellFragmentPure4
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        // 3 - x swaps 1 and 2 (1 becomes 2, 2 becomes 1); the IntRef lets the caller see the new
        // value.
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentLetterSpellPureBinding).ivAddBook.isSelected = isCustom.element == 2
    }
}
