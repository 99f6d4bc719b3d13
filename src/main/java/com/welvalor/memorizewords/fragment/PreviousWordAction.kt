/*
 * Steps the word-study fragment back one word. It warns at the start of the list, and otherwise
 * stops the current sound and requests the new word's vocabulary.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class PreviousWordAction(private val fragment: EnglishChineseFragmentPure4) : () -> Unit {
    fun moveToPrevious() {
        // The index is decremented first and then clamped, so at index 0 it stays 0 and only the
        // warning shows.
        fragment.model.selectedIndex--
        if (fragment.model.selectedIndex < 0) {
            fragment.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            return
        }
        fragment.model.getSelectedContent()?.let { content ->
            fragment.model.soundJob?.cancel()
            fragment.model.getWordBookVocabulary(content.vocabularyId.orEmpty(), true)
        }
    }

    override fun invoke() {
        moveToPrevious()
    }
}
