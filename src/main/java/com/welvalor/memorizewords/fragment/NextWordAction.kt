/*
 * Advances the word-study fragment to the next word. At the end of the loaded list it either loads
 * more data or, after a second tap, restarts the current book as a relearning pass.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI
import kotlin.math.max

internal class NextWordAction(private val fragment: EnglishChineseFragmentPure4) : () -> Unit {
    fun moveToNext() {
        // max(0, lastIndex) makes an empty list count as ending at index 0; with 5 words, index 4
        // is the end.
        if (fragment.model.selectedIndex == max(0, fragment.model.contents.lastIndex)) {
            if (fragment.model.hasMoreWords) {
                fragment.model.selectedIndex++
                fragment.getData(false)
            } else {
                // reStart counts taps on the final word when no more words exist. The first tap
                // only warns, and the second tap resets the counter and reloads.
                fragment.reStart++
                if (fragment.reStart == 2) {
                    fragment.reStart = 0
                    fragment.model.isRelearning = true
                    // If currentBook is null, the model keeps its previous day and book ids.
                    currentBook?.let { bookContent ->
                        fragment.model.run {
                            learnDayId = bookContent.did
                            userBooksId = bookContent.uid
                            englishBooksId = bookContent.eid
                        }
                    }
                    fragment.getData(true)
                } else {
                    ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                }
            }
        } else {
            // Within the list, any sound still playing is cancelled before the new word's
            // vocabulary is requested.
            fragment.model.selectedIndex++
            fragment.model.getSelectedContent()?.let { content ->
                fragment.model.soundJob?.cancel()
                fragment.model.getWordBookVocabulary(content.vocabularyId.orEmpty(), true)
            }
        }

    }

    override fun invoke() {
        moveToNext()
    }
}
