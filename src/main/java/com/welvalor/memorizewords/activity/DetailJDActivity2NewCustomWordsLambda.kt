/*
 * Runs when the custom-book request returns and ignores its argument: it flips the shared flag and
 * copies it to both data beans and both add-to-book icons.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Ref

class DetailJDActivity2NewCustomWordsLambda(
    private val ref: Ref.IntRef,
    private val activity: DetailJDActivity2New,
) : (Any?) -> Unit {
    /**
     * Three minus the flag maps 1 to 2 and 2 to 1.
     */
    override fun invoke(p1: Any?) {
        // Toggle between 1 and 2
        ref.element = 3 - ref.element
        activity.model.wordDetail?.isCustom = ref.element
        activity.model.getSelectedContent()?.isCustom = ref.element
        activity.viewBinding.ivAdd2CustomWordsBook.isSelected = ref.element == 2
        activity.viewBinding.iclOpear.ivAddBook.isSelected = ref.element == 2
    }
}
