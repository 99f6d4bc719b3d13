/*
 * Moves a LetterSpellFragment4 back one word by lowering the model's selected index, then cancels
 * any sound job and loads the newly selected word's vocabulary.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.ToasterUtilsI
import kotlin.jvm.internal.Lambda

internal class PreviousWordAction(
    private val fragment: LetterSpellFragment4,
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        fragment.model.selectedIndex--
        if (fragment.model.selectedIndex < 0) {
            fragment.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            return
        }
        // When nextClick returns true, the step back is undone and nothing is loaded.
        if (fragment.nextClick()) {
            fragment.model.selectedIndex++
            return
        }
        val bean = fragment.model.getSelectedContent()
        if (bean != null) {
            fragment.model.soundJob?.cancel()
            fragment.model.getWordBookVocabulary(bean.vocabularyId ?: "", true)
        }
    }
}
