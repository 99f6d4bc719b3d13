/*
 * Same toggle as the detail callback, written to modelSignle.word and modelSignle.currentWord,
 * with ivAddBook selected only when isCustom is 2.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import kotlin.jvm.internal.Ref

class AddBookSingleCallback(private val isCustom: Ref.IntRef, private val fragment: SplitSpellFragment) :
    Function1<Any, Unit> {
    override fun invoke(result: Any) {
        // 1 becomes 2 and 2 becomes 1; null targets are skipped without error.
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentSplitSpellBinding).ivAddBook.isSelected = isCustom.element == 2

    }
}
