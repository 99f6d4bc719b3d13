/*
 * Flips a shared custom-book flag and copies it to both word models and both add-to-book icons.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Ref

/** Toggles the custom word-book state between 1 and 2 and updates both buttons. */
internal class ToggleCustomCallback(
    private val isCustom: Ref.IntRef,
    private val activity: DetailJDForPureActivity2
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Subtracting from 3 swaps 1 and 2, so 1 becomes 2 and 2 becomes 1, and the shared IntRef
        // keeps the result for the next call.
        isCustom.element = 3 - isCustom.element
        activity.model.wordDetail?.isCustom = isCustom.element
        activity.model.getSelectedContent()?.isCustom = isCustom.element
        activity.viewBinding.ivAdd2CustomWordsBook.isSelected = isCustom.element == 2
        activity.viewBinding.iclOpear.ivAddBook.isSelected = isCustom.element == 2
    }
}
