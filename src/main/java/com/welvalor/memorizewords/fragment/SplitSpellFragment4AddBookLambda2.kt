/*
 * Toggles the shared custom flag between 1 and 2. It copies the value into the model's word detail
 * and into its selected content, then selects the add-book icon when the flag is 2.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentSplitSpell4Binding
import kotlin.jvm.internal.Ref

internal class SplitSpellFragment4AddBookLambda2(
    private val isCustom: Ref.IntRef,
    private val fragment: SplitSpellFragment4
) : (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        // toggles between 1 and 2
        isCustom.element = 3 - isCustom.element
        fragment.model.wordDetail?.isCustom = isCustom.element
        // Both copies get the same value so they agree, and either one is skipped when null.
        fragment.model.getSelectedContent()?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentSplitSpell4Binding).ivAddBook.isSelected =
            isCustom.element == 2
    }
}
