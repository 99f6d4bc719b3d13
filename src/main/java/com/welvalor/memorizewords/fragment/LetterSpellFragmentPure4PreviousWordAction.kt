/*
 * Steps the spelling screen back one word, clamping selectedIndex at 0 with a warning toast, then
 * loads that word's vocabulary unless nextClick returns true.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class LetterSpellFragmentPure4PreviousWordAction(private val fragment: LetterSpellFragmentPure4) : Function0<Unit> {
    override fun invoke() {
        fragment.model.selectedIndex--
        if (fragment.model.selectedIndex < 0) {
            fragment.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            return
        }
        // Adding one back leaves selectedIndex unchanged when nextClick stops the move.
        if (fragment.nextClick()) {
            fragment.model.selectedIndex++
            return
        }
        fragment.model.getSelectedContent()?.apply {
            fragment.model.soundJob?.cancel()
            fragment.model.getWordBookVocabulary(vocabularyId.orEmpty(), true)
        }
    }
}
