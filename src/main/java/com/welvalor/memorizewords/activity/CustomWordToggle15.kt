/*
 * Flips a shared custom-word flag and copies the new value to both model words and both
 * add-to-book icons.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Ref

class CustomWordToggle15(private val isCustom:Ref.IntRef,private val activity: WordsDetailActivity):Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // switches between 1 and 2
        isCustom.element = 3 - isCustom.element
        // The IntRef is shared with the caller, so it sees the flip; null model words are skipped.
        activity.model.word?.isCustom = isCustom.element
        activity.model.currentWord?.isCustom = isCustom.element
        // Both icons show selected only for value 2.
        activity.viewBinding.ivAdd2CustomWordsBook.isSelected =
            isCustom.element == 2
        activity.viewBinding.iclOpear.ivAddBook.isSelected =
            isCustom.element == 2
    }
}
