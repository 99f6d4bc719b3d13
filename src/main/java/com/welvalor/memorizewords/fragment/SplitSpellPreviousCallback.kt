package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.ToasterUtilsI

class SplitSpellPreviousCallback(
    private val fragment: SplitSpellFragment4
) : () -> Unit {
    override fun invoke() {
        // Decrement first, then clamp: from index 0 it reaches -1, is reset to 0, warns and loads
        // the current word again.
        fragment.model.selectedIndex--
        if (fragment.model.selectedIndex < 0) {
            fragment.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            fragment.model.getSelectedContent()?.let {
                fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
            }
            return
        }
        fragment.model.getSelectedContent()?.let { content ->
            fragment.model.soundJob?.cancel()
            fragment.model.getWordBookVocabulary(content.vocabularyId ?: "", true)
        }
    }
}
