/*
 * Callback that swaps the shared custom flag, copies the new value onto the word detail and the
 * selected content, and selects the add-book icon when the value is 2.
 */
package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Ref

class AddBookCustomCallback(val isCustom: Ref.IntRef, val fragment: SpeechIseFragment) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // toggles the custom flag between 1 and 2
        isCustom.element = 3 - isCustom.element
        fragment.model.wordDetail?.isCustom = isCustom.element
        fragment.model.getSelectedContent()?.isCustom = isCustom.element
        fragment.viewBinding.apply {
            ivAddBook.isSelected = isCustom.element == 2
        }
    }
}
