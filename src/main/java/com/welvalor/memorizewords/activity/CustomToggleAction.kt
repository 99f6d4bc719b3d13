/*
 * Toggles a shared custom-word state and mirrors it onto the word detail, the selected content and
 * both add-to-book icons.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Ref

internal class CustomToggleAction(
    private val isCustom: Ref.IntRef,
    private val activity: DetailJDActivity2
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // Flips 1 and 2 (3 - 1 = 2, 3 - 2 = 1); a value of 0 would become 3 instead.
        isCustom.element = 3 - isCustom.element
        activity.model.wordDetail?.isCustom = isCustom.element
        activity.model.getSelectedContent()?.isCustom = isCustom.element
        // Both icons show as selected only when the state is 2.
        activity.viewBinding!!.iclOpear.ivAddBook.isSelected = isCustom.element == 2
        activity.viewBinding!!.ivAdd2CustomWordsBook.isSelected = isCustom.element == 2
    }
}
