/*
 * Flips a shared custom flag on each call, copies it onto the model's word detail and selected
 * content, then updates the add-book icon.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentEnglishChinesePure4Binding
import kotlin.jvm.internal.Ref

internal class AddBookWordDetailCallback(
    private val isCustom: Ref.IntRef,
    private val fragment: EnglishChineseFragmentPure4
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // 1 becomes 2 and 2 becomes 1, since the sum stays 3.
        isCustom.element = 3 - isCustom.element

        fragment.model.wordDetail?.isCustom = isCustom.element
        fragment.model.getSelectedContent()?.isCustom = isCustom.element
        val viewBinding = fragment.viewBinding as FragmentEnglishChinesePure4Binding
        viewBinding.ivAddBook.isSelected = isCustom.element == 2
    }
}
