/*
 * Moves the detail screen back one word and loads its vocabulary. At the first word it stays in
 * place and shows a warning.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class PreviousWordAction(
    private val activity: DetailJDActivity2
) : () -> Unit {
    override fun invoke() {
        // The index is lowered first and then clamped: from 0 it goes to -1, is reset to 0 and the
        // warning appears.
        activity.model.selectedIndex--
        if (activity.model.selectedIndex < 0) {
            activity.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            return
        }
        activity.model.getSelectedContent()?.let {
            // Cancels the current sound job so the old word's audio does not carry over.
            activity.model.soundJob?.cancel()
            activity.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
        }
    }
}
