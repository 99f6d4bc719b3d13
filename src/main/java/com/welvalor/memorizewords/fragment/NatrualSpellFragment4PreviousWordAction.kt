/*
 * Moves the model's selection back by one word and loads that word's vocabulary. At the start of
 * the list it clamps the index to 0, warns, and reloads the first word without cancelling
 * soundJob.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class NatrualSpellFragment4PreviousWordAction(private val fragment: NatrualSpellFragment4) :
    () -> Unit {
    override fun invoke() {
        fragment.model.selectedIndex--
        if (fragment.model.selectedIndex < 0) {
            // For example, index 0 becomes -1 after the decrement and is reset to 0 here.
            fragment.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            fragment.model.getSelectedContent()?.let {
                fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
            }
            return
        }
        fragment.model.getSelectedContent()?.let {
            fragment.model.soundJob?.cancel()
            fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
        }
    }
}
