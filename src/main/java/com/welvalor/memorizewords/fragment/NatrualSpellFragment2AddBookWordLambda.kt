/*
 * Callback that flips a flag shared through an IntRef and mirrors the new value onto modelSignle's
 * word, its currentWord and the add-book icon. A starting value outside 1 and 2 would not toggle.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding
import kotlin.jvm.internal.Ref

class NatrualSpellFragment2AddBookWordLambda(
    private val isCustom: Ref.IntRef,
    private val fragment: NatrualSpellFragment2
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // toggles between 1 and 2; 2 marks the word as added to the book
        isCustom.element = 3 - isCustom.element
        // Both copies get the same value so they stay in step; a null copy is skipped.
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentNatrualSpellBinding).ivAddBook.isSelected =
            isCustom.element == 2
    }
}
