/*
 * Moves to the next word: inside the list it steps selectedIndex and loads that word's vocabulary,
 * at the end it fetches more words or, with none left, restarts on a second press.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class NatrualSpellFragmentPure4NextWordAction(private val fragment: NatrualSpellFragmentPure4):Function0<Unit>{
    override fun invoke() {
        // coerceAtLeast(0) makes an empty contents list count as at the end when selectedIndex is
        // 0.
        if (fragment.model.selectedIndex == fragment.model.contents.lastIndex.coerceAtLeast(0)) {
            if (fragment.model.hasMoreWords) {
                fragment.model.selectedIndex++
                fragment.getData(false)
            } else {
                fragment.reStart += 1
                // reStart counts presses at the end: the first only warns, the second resets it
                // and reloads, keeping the old ids if currentBook is null.
                if (fragment.reStart == 2) {
                    fragment.reStart = 0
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
            fragment.model.selectedIndex++
            fragment.model.getSelectedContent()?.let {
                fragment.model.soundJob?.cancel()//停止自动朗读
                fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
            }
        }
    }
}
