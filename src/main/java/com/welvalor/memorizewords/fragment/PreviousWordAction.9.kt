/*
 * Runs after the previous word's mark is saved; it steps model.selectedIndex back by one and
 * reloads the vocabulary for whichever entry is then selected.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class PreviousWordAction(private val pure: SplitSpellFragmentPure4) : () -> Unit {
    
    override fun invoke() {
        // Below 0 the index is clamped back to 0 with a warning, and the current word reloads.
        pure.model.selectedIndex--
        if (pure.model.selectedIndex < 0) {
            pure.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            pure.model.getSelectedContent()?.let {
                pure.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
            }
            return
        }
        pure.model.getSelectedContent()?.let {
            // The pending repeat-sound job is stopped before the new word's vocabulary is
            // requested.
            pure.model.soundJob?.cancel()
            pure.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
        }
    }
}
