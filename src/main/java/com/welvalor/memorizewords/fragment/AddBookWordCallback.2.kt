/*
 * Flips the shared favourite flag between 1 and 2 on each result, writing it to both word fields
 * of the single-word model and to the add-book icon.
 */
package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Ref

/**
 * 切换收藏状态，并同步到单词和当前单词
 */
class AddBookWordCallback(
    private val isCustom: Ref.IntRef,
    private val fragment: LetterSpellFragment2
) : Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        // 3 minus the value swaps 1 and 2, for example 2 becomes 1.
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        fragment.viewBinding.ivAddBook.isSelected = isCustom.element == 2
    }
}
