/*
 * Flips the shared favourite flag between 1 and 2 whenever a result arrives, then copies the new
 * value to the word detail, the selected content and the add-book icon.
 */
package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Ref

/**
 * 切换收藏状态，并同步到单词详情和当前选中的内容
 */
class AddBookSelectedContentCallback(
    private val isCustom: Ref.IntRef,
    private val fragment: LetterSpellFragment2
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // 3 minus the value swaps 1 and 2: 1 becomes 2, 2 becomes 1. The shared ref keeps the new
        // value for the next call.
        isCustom.element = 3 - isCustom.element
        fragment.model.wordDetail?.isCustom = isCustom.element
        val selectedContent = fragment.model.getSelectedContent()
        if (selectedContent != null){
            selectedContent.isCustom = isCustom.element
        }
        // The icon shows as selected only when the flag is 2.
        fragment.viewBinding.ivAddBook.isSelected = isCustom.element == 2
    }
}
