/*
 * Steps the shared model back one word and fetches that word's vocabulary, cancelling any running
 * sound job first.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.ToasterUtilsI

class SplitSpellFragment3PreviousWordAction(private val fragment: SplitSpellFragment3) : Function0<Unit> {
    override fun invoke() {
        movePrevious()
    }

    fun movePrevious() {
        // Decrement first, then clamp: from index 0 this gives -1, which is reset to 0 with a
        // warning, and word 0 is reloaded without cancelling soundJob.
        fragment.model.selectedIndex--
        if (fragment.model.selectedIndex < 0) {
            fragment.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            fragment.model.getSelectedContent()?.let {
                fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
            }
            return
        }
        val content = fragment.model.getSelectedContent()
        if (content != null) {
            fragment.model.soundJob?.cancel()
            fragment.model.getWordBookVocabulary(content.vocabularyId ?: "", true)
        }
    }
}
