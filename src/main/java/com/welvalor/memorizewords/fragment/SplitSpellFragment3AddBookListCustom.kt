/*
 * Callback that ignores its result and flips the shared isCustom flag. It writes the new value to
 * the model's wordDetail and selected content, and it selects the add-book icon when the value is
 * 2.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import kotlin.jvm.internal.Ref

class SplitSpellFragment3AddBookListCustom(private val isCustom: Ref.IntRef,private val fragment: SplitSpellFragment3) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // toggles between 1 and 2; 2 means the word is in the book
        isCustom.element = 3 - isCustom.element
        // Both model targets are null-safe, so either may be absent while the icon still updates.
        fragment.model.wordDetail?.isCustom = isCustom.element

        fragment.model.getSelectedContent()?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentSplitSpellBinding).ivAddBook.isSelected = isCustom.element == 2
    }
}
