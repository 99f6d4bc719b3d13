/*
 * Moves the spelling screen forward one word through the fragment's model. At the last index it
 * either loads more words or, with none left, needs a second tap before reloading the current book
 * from the start. Otherwise nextClick may block the move; if not, the index advances and that
 * word's vocabulary loads.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class LetterSpellFragmentPure4NextWordAction(private val fragment: LetterSpellFragmentPure4) : Function0<Unit> {
    override fun invoke() {
        // For empty contents lastIndex is -1, so coerceAtLeast(0) makes index 0 count as last;
        // with 5 words, index 4 takes this branch.
        if (fragment.model.selectedIndex == fragment.model.contents.lastIndex.coerceAtLeast(0)) {
            if (fragment.model.hasMoreWords) {
                fragment.model.selectedIndex++
                fragment.getData(false)
            } else {
                // A second tap on the last word restarts the current book
                fragment.reStart++
                if (fragment.reStart == 2) {
                    // Resetting the counter means the next end-of-book pass again needs two taps.
                    fragment.reStart = 0
                    // If currentBook is null, the model keeps its previous ids for the reload.
                    currentBook?.apply {
                        fragment.model.learnDayId = did
                        fragment.model.userBooksId = uid
                        fragment.model.englishBooksId = eid
                    }
                    fragment.getData(true)
                } else ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
            }
            return
        }
        if (fragment.nextClick()) return
        fragment.model.selectedIndex++
        fragment.model.getSelectedContent()?.apply {
            fragment.model.soundJob?.cancel()
            fragment.model.getWordBookVocabulary(vocabularyId.orEmpty(), true)
        }
    }
}
