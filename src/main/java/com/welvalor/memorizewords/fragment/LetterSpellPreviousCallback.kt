/*
 * Moves the spelling screen back one word after the current word's mark has been saved. It clamps
 * at the first word, and in both branches it reloads vocabulary for the selected word.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.ToasterUtilsI

    /**
     * previousCallback
     */
    internal class LetterSpellPreviousCallback(
        private val fragment: LetterSpellFragment
    ) : () -> Unit {
        override fun invoke() {
            // Decrement first, then clamp: from index 0 it stays 0, warns and reloads the current word.
            fragment.model.selectedIndex--
            if (fragment.model.selectedIndex < 0) {
                fragment.model.selectedIndex = 0
                ToasterUtilsI.warning("前面没有单词了")
                fragment.model.getSelectedContent()?.let {
                    // This path does not cancel the sound job, unlike the normal backward step.
                    fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
                }
            } else {
                fragment.model.getSelectedContent()?.let {
                    // Cancel the running sound job before fetching the earlier word, so its audio
                    // does not overlap.
                    fragment.model.soundJob?.cancel()
                    fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
                }
            }
        }
    }
