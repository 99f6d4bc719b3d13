/*
 * Moves the spelling screen to the next word once the current word's mark is saved. Inside the
 * loaded list it advances the index and loads that word; at the end it fetches more words, or,
 * with none left, reloads from the current book on the second click.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class LetterSpellFragment2NextWordAction(private val fragment: LetterSpellFragment2) : () -> Unit {
    override fun invoke() {
        // For an empty list lastIndex is -1, and coerceAtLeast(0) turns it into 0, so index 0
        // counts as the end.
        if (fragment.model.selectedIndex == fragment.model.contents.lastIndex.coerceAtLeast(0)) {
            if (fragment.model.hasMoreWords) {
                fragment.model.selectedIndex++
                fragment.getData(false)
            } else {
                // A second click at the end restarts from the current book
                fragment.reStart++
                if (fragment.reStart == 2) {
                    // Resetting the counter means a later restart again needs two clicks.
                    fragment.reStart = 0
                    // The three ids are replaced only when a current book exists, but
                    // getData(true) runs either way.
                    getCurrentBook()?.let {
                        fragment.model.learnDayId = it.did
                        fragment.model.userBooksId = it.uid
                        fragment.model.englishBooksId = it.eid
                    }
                    fragment.getData(true)
                } else {
                    ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                }
            }
        } else {
            fragment.model.selectedIndex++
            fragment.model.getSelectedContent()?.apply {
                fragment.model.soundJob?.cancel()
                fragment.model.getWordBookVocabulary(vocabularyId ?: "", true)
            }
        }
    }
}
