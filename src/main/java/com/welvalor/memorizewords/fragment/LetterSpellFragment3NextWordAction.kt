/*
 * Moves the spelling screen to the next word. Inside the loaded list it moves selectedIndex
 * forward and loads that word's vocabulary. At the end of the list it fetches more words, or, once
 * the group is finished, uses the fragment's reStart counter to decide whether to warn or to
 * reload the current book.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class LetterSpellFragment3NextWordAction(private val fragment: LetterSpellFragment3) : () -> Unit {

    override fun invoke() {
        // maxOf treats an empty contents list (lastIndex -1) as index 0, so an empty list takes
        // the end-of-list branch.
        if (fragment.model.selectedIndex == maxOf(0, fragment.model.contents.lastIndex)) {
            if (fragment.model.hasMoreWords) {
                fragment.model.selectedIndex++
                fragment.getData(false)
            } else { //说明是同一组单词复习完了
                /*********1.是不是第一次*********/
                fragment.reStart++
                if (fragment.reStart == 2) {
                    /*********2.是第二次*********/
                    fragment.reStart = 0
                    // This branch runs on the second press after the group ends: reStart goes 0→1
                    // with a warning, then 1→2, and is reset. The book ids are refreshed before
                    // getData(true).
                    getCurrentBook()?.also {
                        fragment.model.learnDayId = it.did
                        fragment.model.userBooksId = it.uid
                        fragment.model.englishBooksId = it.eid
                    }
                    fragment.getData(true)
                } else {
                    ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                }
            } //同一组复习完了
        } else { //同一组没有复习完
            fragment.model.selectedIndex++
            fragment.model.getSelectedContent()?.also {
                fragment.model.soundJob?.cancel()
                fragment.model.getWordBookVocabulary(
                    it.vocabularyId ?: "",
                    true
                )
            }
        }
    }
}
