/*
 * Toggles the shared custom flag between 1 and 2. It pushes the value into the single-word model's
 * word and current word, then selects the add-book icon at 2.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentSplitSpell4Binding
import kotlin.jvm.internal.Ref

internal class SplitSpellFragment4AddBookLambda3(
    private val isCustom: Ref.IntRef,
    private val fragment: SplitSpellFragment4
) : (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        // toggles between 1 and 2
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.word?.isCustom = isCustom.element
        // Both fields are written so they stay in step, and a null one is skipped.
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentSplitSpell4Binding).ivAddBook.isSelected =
            isCustom.element == 2
    }
}
