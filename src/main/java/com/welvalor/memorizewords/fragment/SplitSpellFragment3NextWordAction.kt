/*
 * Moves the shared model to the next word once the current word's mark has been saved. Inside the
 * loaded list it bumps selectedIndex and fetches that word's vocabulary. At the end of the list it
 * either loads more data, or, on every second attempt, switches the model to relearning the
 * current book.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI
import kotlin.math.max

class SplitSpellFragment3NextWordAction(private val fragment: SplitSpellFragment3) : Function0<Unit> {
    override fun invoke() {
        moveNext()
    }

    fun moveNext() {
        // max keeps an empty list comparable: lastIndex is -1 there, so index 0 still counts as
        // the end.
        if (fragment.model.selectedIndex == max(0, fragment.model.contents.lastIndex)) {
            if (fragment.model.hasMoreWords) {
                fragment.model.selectedIndex++
                fragment.getData(false)
            } else {
                // A second click on the last word restarts learning the current book
                fragment.reStart++
                if (fragment.reStart == 2) {
                    // Resetting the counter means that reaching the end again needs two more
                    // clicks; when getCurrentBook returns null, the three ids keep their earlier
                    // values.
                    fragment.reStart = 0
                    fragment.model.isRelearning = true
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
            val content = fragment.model.getSelectedContent()
            if (content != null) {
                // Cancels the previous word's sound job before fetching the new word.
                fragment.model.soundJob?.cancel()
                fragment.model.getWordBookVocabulary(content.vocabularyId ?: "", true)
            }
        }
    }
}
