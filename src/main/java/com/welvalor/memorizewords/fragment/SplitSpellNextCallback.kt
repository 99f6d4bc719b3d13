/*
 * Runs after the next-word mark is saved and chooses where "next" leads. It either steps to the
 * following word in contents, fetches more words, or restarts the current book as a relearning
 * pass after a second attempt at the very end.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI
import kotlin.math.max

class SplitSpellNextCallback(
    private val fragment: SplitSpellFragment4,
) : () -> Unit {
    override fun invoke() {
        // max makes an empty list (lastIndex -1) count as being at index 0. With 20 words, the end
        // is index 19.
        if (fragment.model.selectedIndex == max(
                0,
                fragment.model.contents.lastIndex
            )
        ) {
            if (fragment.model.hasMoreWords) {
                fragment.model.selectedIndex++
                fragment.getData(false)
            } else {
                // A second click on the last word restarts the book
                fragment.reStart++
                if (fragment.reStart == 2) {
                    fragment.reStart = 0
                    fragment.model.isRelearning = true
                    currentBook?.let {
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
            // Mid-list, this advances one word, cancels soundJob, and then loads the new word's
            // vocabulary, sending a null vocabularyId as an empty string.
            fragment.model.selectedIndex++
            fragment.model.getSelectedContent()?.let { content ->
                fragment.model.soundJob?.cancel()
                fragment.model.getWordBookVocabulary(content.vocabularyId ?: "", true)
            }
        }
    }
}
