/*
 * Flips a word's custom flag between 1 and 2 each time it runs as a one-argument callback, and
 * ignores the argument. It then copies the new flag to the fragment's single-word model and sets
 * the add-book icon.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentNatrualSpellPure4Binding
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class AddBookWordAction(
    private val isCustom: Ref.IntRef,
    val fragment: NatrualSpellFragmentPure4
) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // 3 minus the value swaps the two states: 1 becomes 2 and 2 becomes 1. The shared IntRef
        // keeps the flag between calls.
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentNatrualSpellPure4Binding).ivAddBook.isSelected =
            isCustom.element == 2
    }
}
