/*
 * Result callback that swaps the shared isCustom value between 1 and 2 and writes it to both the
 * word detail and the selected content, so the two copies stay in step with the add-book icon.
 */
package com.welvalor.memorizewords.fragment

import kotlin.jvm.internal.Ref

class NatrualSpellFragment4AddBook2(
    private val isCustom: Ref.IntRef,
    private val fragment: NatrualSpellFragment4
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        isCustom.element = 3 - isCustom.element
        fragment.model.wordDetail?.isCustom = isCustom.element
        // Both targets are nullable, so a missing one is skipped and the other is still updated.
        fragment.model.getSelectedContent()?.isCustom = isCustom.element
        fragment.viewBinding.ivAddBook.isSelected =
            isCustom.element == 2
    }
}
