/*
 * Callback that flips the custom flag, writes it to the single-word model's word and currentWord,
 * and selects the add-book icon when the value is 2.
 */
package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Ref

class SpeechIseFragmentAddBookWordCallback(val isCustom: Ref.IntRef, val fragment: SpeechIseFragment) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // toggles the custom flag between 1 and 2
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        fragment.viewBinding.apply {
            ivAddBook.isSelected = isCustom.element == 2
        }
    }
}
