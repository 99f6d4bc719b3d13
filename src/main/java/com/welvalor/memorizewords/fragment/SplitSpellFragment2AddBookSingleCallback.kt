/*
 * Runs after the add-book request in the modelSignle mode and flips the shared isCustom flag. The
 * new value is written onto modelSignle's word and currentWord, and ivAddBook shows as selected
 * exactly when the flag is 2.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import kotlin.jvm.internal.Ref

class SplitSpellFragment2AddBookSingleCallback(
    private val isCustom: Ref.IntRef,
    private val fragment: SplitSpellFragment2
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // Flip the custom flag (1 <-> 2)
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentSplitSpellBinding).ivAddBook.isSelected =
            isCustom.element == 2
    }
}
