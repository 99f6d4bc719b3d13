/*
 * Flips the custom-book flag shared through an IntRef and copies it to both the word detail and
 * the selected list entry. It then updates both add-to-book icons to match.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.databinding.Activity2DetailJd2NewBinding
import kotlin.jvm.internal.Ref

/**
 * 切换自定义单词本状态回调
 */
class CustomToggleAction(
    private val isCustom: Ref.IntRef, private val detail: DetailJDActivity2New
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // 3 minus the value swaps 1 and 2 (1 becomes 2, 2 becomes 1). A value of 0 would become 3,
        // which is outside that pair.
        isCustom.element = 3 - isCustom.element
        detail.model.wordDetail?.apply {
            custom = isCustom.element
        }
        detail.model.getSelectedContent()?.apply {
            custom = isCustom.element
        }
        (detail.viewBinding
                as Activity2DetailJd2NewBinding).
        apply {
            iclOpear.apply {
                // Only the value 2 marks the icons as selected.
                ivAddBook.isSelected = isCustom.element == 2
            }
            ivAdd2CustomWordsBook.isSelected = isCustom.element == 2
        }
    }
}
