/*
 * Runs after the next-word mark is saved and moves the model's selection forward. At the end of
 * the loaded contents it either loads more words or, once nothing is left, restarts learning for
 * the current book. Otherwise it selects the next item and requests its vocabulary.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI
import kotlin.math.max

class SpeechIseFragmentNextWordAction(
    private val owner: SpeechIseFragment
) : () -> Unit {

    override fun invoke() {
        // max(0, lastIndex) makes an empty list compare against index 0.
        if (owner.model.selectedIndex == max(0, owner.model.contents.lastIndex)) {
            if (owner.model.hasMoreWords) {
                owner.model.selectedIndex++
                owner.getData(false)
            } else {
                // reStart counts taps at the end of the list: the first tap only warns, and the
                // second resets the count to 0 and reloads with getData(true).
                owner.reStart++
                if (owner.reStart == 2) {
                    owner.reStart = 0
                    owner.model.isRelearning = true
                    val book = getCurrentBook()
                    if (book != null) {
                        owner.model.learnDayId = book.did
                        owner.model.userBooksId = book.uid
                        owner.model.englishBooksId = book.eid
                    }
                    owner.getData(true)
                } else {
                    ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                }
            }
            return
        }
        owner.model.selectedIndex++

        val bean = owner.model.getSelectedContent()
        if (bean != null) {
            // Stops the previous word's sound job before the new vocabulary request.
            owner.model.soundJob?.cancel()
            owner.model.getWordBookVocabulary(bean.vocabularyId ?: "", true)
        }
    }
}
