/*
 * Click callback that flips a shared custom flag, copies it onto the model's word detail and
 * selected content, and shows the add-book icon selected when the flag is 2.
 */
package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Ref

internal class AddBookCustomToggle(
        val isCustom: Ref.IntRef,
        val fragment: SplitSpellFragmentPure4
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        // switches the custom flag between 1 and 2
        isCustom.element = 3 - isCustom.element
        // A null word detail or selected content is skipped, but the flag and icon still change.
        fragment.model.wordDetail?.isCustom = isCustom.element
        fragment.model.getSelectedContent()?.isCustom = isCustom.element
        fragment.viewBinding.ivAddBook.setSelected(isCustom.element == 2)
    }
}
