/*
 * Click handler that flips a shared IntRef flag and copies the new value into the activity's model
 * and two add-to-book icons.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Ref

class CustomToggleHandler(
    private val isCustom: Ref.IntRef,
    private val activity: DetailJDForPureActivity2
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Switches the custom flag between 1 and 2
        isCustom.element = 3 - isCustom.element
        // The word detail and the selected content each get the value, and either is skipped when
        // null.
        activity.model.wordDetail?.isCustom = isCustom.element
        activity.model.getSelectedContent()?.isCustom = isCustom.element
        // Both icons show as selected only while the flag is 2.
        activity.viewBinding.iclOpear.ivAddBook.isSelected =
            isCustom.element == 2
        activity.viewBinding.ivAdd2CustomWordsBook.isSelected =
            isCustom.element == 2
    }
}
