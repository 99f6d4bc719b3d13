/*
 * Flips the shared isCustom value and copies it onto both the word detail and the selected
 * content, keeping the two add-to-book icons in step with it.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Ref

class DetailJDActivity2CustomToggle (
    private val isCustom: Ref.IntRef,
    private val activity: DetailJDActivity2
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // 3 minus the value swaps 1 and 2 (1 becomes 2, 2 becomes 1); both icons below show
        // selected only for 2.
        isCustom.element = 3 - isCustom.element
        activity.model.wordDetail?.isCustom = isCustom.element
        activity.model.getSelectedContent()?.isCustom = isCustom.element
        activity.viewBinding.ivAdd2CustomWordsBook.isSelected = isCustom.element == 2
        activity.viewBinding.iclOpear.ivAddBook.isSelected = isCustom.element == 2
    }
}
