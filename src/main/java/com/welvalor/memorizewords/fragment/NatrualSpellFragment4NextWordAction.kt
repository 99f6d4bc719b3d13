/*
 * Callback that moves the model's selection forward. Inside the loaded list it selects the next
 * word, cancels any running soundJob and loads that word's vocabulary. At the end of the list it
 * fetches more words if hasMoreWords is set; otherwise the second attempt resets reStart and
 * reloads from the current book.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class NatrualSpellFragment4NextWordAction(private val fragment: NatrualSpellFragment4) :
    () -> Unit {
    override fun invoke() {
        // Math.max makes an empty list, whose lastIndex is -1, count as being at index 0.
        if (fragment.model.selectedIndex == Math.max(0, fragment.model.contents.lastIndex)) {
            if (fragment.model.hasMoreWords) {
                fragment.model.selectedIndex++
                fragment.getData(false)
            } else if (++fragment.reStart == 2) {
                // A second click past the last word restarts from the current book
                fragment.reStart = 0
                // The book's did, uid and eid replace the model's ids only when a current book
                // exists; otherwise getData(true) keeps the old ids.
                getCurrentBook()?.let {
                    fragment.model.learnDayId = it.did
                    fragment.model.userBooksId = it.uid
                    fragment.model.englishBooksId = it.eid
                }
                fragment.getData(true)
            } else {
                ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
            }
        } else {
            fragment.model.selectedIndex++
            fragment.model.getSelectedContent()?.let {
                fragment.model.soundJob?.cancel()
                fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
            }
        }
    }
}
