/*
 * Flips a word's custom flag between 1 and 2, stores it in the single-word model's word info and
 * marks the add-book icon selected only at 2.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentSplitSpell4Binding
import kotlin.jvm.internal.Ref

internal class SplitSpellFragment4AddBookLambda1(
    private val isCustom: Ref.IntRef,
    private val fragment: SplitSpellFragment4
) : (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        // toggles between 1 and 2
        isCustom.element = 3 - isCustom.element
        // If wordInfo is null, only the shared Ref and the icon change.
        fragment.modelSignle.wordInfo?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentSplitSpell4Binding).ivAddBook.isSelected =
            isCustom.element == 2
    }
}
