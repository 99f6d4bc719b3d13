/*
 * Steps the spelling screen back one word after the current word's mark is saved, then reloads the
 * vocabulary of the word now selected.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class LetterSpellFragment2PreviousWordAction(private val fragment: LetterSpellFragment2) : () -> Unit {
    override fun invoke() {
        // Decrement first, then clamp. From 0 it goes to -1, is reset to 0, warns and reloads the
        // current word.
        fragment.model.selectedIndex--
        if (fragment.model.selectedIndex < 0) {
            fragment.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            // At the start any running soundJob is left alone, unlike the normal step below.
            fragment.model.getSelectedContent()?.let {
                fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
            }
            return
        }

        val selectedContent = fragment.model.getSelectedContent()
        if (selectedContent != null) {
            // Any running sound is cancelled before the previous word's vocabulary is requested.
            fragment.model.soundJob?.cancel()
            fragment.model.getWordBookVocabulary(selectedContent.vocabularyId ?: "", true)
        }
    }
}
