/*
 * Callback run after the custom-book add request: flips a shared flag between 1 and 2, writes it
 * into both word-detail sources, and sets the add-book icon's selected state to match.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Ref

internal class BreakPracticeActivityPure4CustomToggle(private val isCustom: Ref.IntRef, private val activity: BreakPracticeActivityPure4) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // 3 minus the value swaps 1 and 2, so 1 becomes 2 and 2 becomes 1.
        isCustom.element = 3 - isCustom.element
        activity.modelForWordDetail.wordDetail?.isCustom = isCustom.element
        activity.modelForWordDetail.getSelectedContent()?.isCustom = isCustom.element
        if (isCustom.element == 2)
            activity.viewBinding.iclOpear.ivAddBook.isSelected = true
        else activity.viewBinding.iclOpear.ivAddBook.isSelected = false
    }
}
