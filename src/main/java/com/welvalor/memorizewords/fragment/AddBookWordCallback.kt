/*
 * Flips a shared custom flag on each call, copies it onto the fragment's word objects and updates
 * the add-book icon to match.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentEnglishChinesePure4Binding
import kotlin.jvm.internal.Ref

internal class AddBookWordCallback(
    private val isCustom: Ref.IntRef,
    private val fragment: EnglishChineseFragmentPure4
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // 1 becomes 2 and 2 becomes 1, since the two always sum to 3; the icon is selected only at
        // 2.
        isCustom.element = 3 - isCustom.element

        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element

        val viewBinding = fragment.viewBinding as FragmentEnglishChinesePure4Binding
        viewBinding.ivAddBook.isSelected = isCustom.element == 2
    }
}
