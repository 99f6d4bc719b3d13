/*
 * Moves the spelling screen to the next word once the current word's mark has been saved. At the
 * last loaded word it loads more words, or restarts after a second tap when none remain.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI
import kotlin.math.max

/**
 * nextCallback
 */
internal class LetterSpellNextCallback(
    private val fragment: LetterSpellFragment
) : () -> Unit {
    override fun invoke() {
        // When contents is empty, lastIndex is -1, so max gives 0: an index of 0 counts as the
        // last word. With 5 words, index 4 counts as the last.
        if (fragment.model.selectedIndex == max(0, fragment.model.contents.lastIndex)) {
            if (fragment.model.hasMoreWords) {
                fragment.model.selectedIndex++
                fragment.getData(false)
            } else {
                // The first tap at the end only warns. The second tap resets the counter, reloads
                // the current book's ids from storage and refetches.
                fragment.reStart++
                if (fragment.reStart == 2) {
                    fragment.reStart = 0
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
            // Cancel the running sound job before fetching the next word's vocabulary, so the old
            // audio does not overlap.
            fragment.model.selectedIndex++
            fragment.model.getSelectedContent()?.let {
                fragment.model.soundJob?.cancel()
                fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
            }
        }
    }
}
