/*
 * Advances to the next word after a mark is saved. Inside the loaded contents it increments
 * selectedIndex and loads that word's vocabulary. At the last entry it either fetches more words,
 * or, when there are none, counts presses in reStart before relearning the current book.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI
import kotlin.math.max

internal class SplitSpellFragmentPure4NextWordAction(private val pure: SplitSpellFragmentPure4) : () -> Unit {
    
    override fun invoke() {
        // max keeps this comparison at 0 for an empty list, whose lastIndex is -1.
        if (pure.model.selectedIndex == max(0, pure.model.contents.lastIndex)) {
            if (pure.model.hasMoreWords) {
                pure.model.selectedIndex++
                pure.getData(false)
            } else {
                // a second click at the last word restarts learning the current book
                pure.reStart++
                if (pure.reStart == 2) {
                    pure.reStart = 0
                    // Relearning copies the current book's ids into the model before getData(true)
                    // reloads.
                    pure.model.isRelearning = true
                    currentBook?.let {
                        pure.model.learnDayId = it.did
                        pure.model.userBooksId = it.uid
                        pure.model.englishBooksId = it.eid
                    }
                    pure.getData(true)
                } else {
                    ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                }
            }
        } else {
            pure.model.selectedIndex++
            pure.model.getSelectedContent()?.let {
                pure.model.soundJob?.cancel()
                pure.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
            }
        }
    }
}
