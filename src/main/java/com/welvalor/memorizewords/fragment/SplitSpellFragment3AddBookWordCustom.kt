/*
 * Callback that ignores its result and flips the shared isCustom flag. It writes the new value to
 * the word and currentWord of modelSignle, and it selects the add-book icon when the value is 2.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import kotlin.jvm.internal.Ref

class SplitSpellFragment3AddBookWordCustom(private val isCustom: Ref.IntRef,private val fragment: SplitSpellFragment3) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // toggles between 1 and 2; 2 means the word is in the book
        isCustom.element = 3 - isCustom.element
        // Both targets are null-safe; a missing word or currentWord is skipped.
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentSplitSpellBinding).ivAddBook.isSelected = isCustom.element == 2
    }
}
