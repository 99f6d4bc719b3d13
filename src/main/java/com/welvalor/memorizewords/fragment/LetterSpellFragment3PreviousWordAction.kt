package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class LetterSpellFragment3PreviousWordAction(private val fragment: LetterSpellFragment3) : () -> Unit {

    override fun invoke() {
        // Decrement first, then clamp: from 0 this gives -1, which is reset to 0 and the current
        // word is loaded again.
        fragment.model.selectedIndex--
        if (fragment.model.selectedIndex < 0) {
            fragment.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            fragment.model.getSelectedContent()?.let {
                fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
            }
            return
        }
        fragment.model.getSelectedContent()?.also {
            // Stop the current sound before loading the previous word.
            fragment.model.soundJob?.cancel()
            fragment.model.getWordBookVocabulary(
                it.vocabularyId ?: "", true
            )
        }
    }
}
