/*
 * Makes the same 1/2 toggle of the shared custom flag as the single-word action. It writes the
 * result into the model's word detail and the selected content instead.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentNatrualSpellPure4Binding
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class AddBookWordDetailAction(private val isCustom: Ref.IntRef, val fragment: NatrualSpellFragmentPure4): Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // 1 becomes 2 and 2 becomes 1. The add-book icon shows as selected only when the result is
        // 2.
        isCustom.element = 3 - isCustom.element
        fragment.model.wordDetail?.isCustom = isCustom.element
        fragment.model.getSelectedContent()?.isCustom = isCustom.element
        var binding = fragment.viewBinding as FragmentNatrualSpellPure4Binding
        binding.ivAddBook.isSelected = isCustom.element == 2
    }
}
