package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class PreviousWordAction(private val fragment: NatrualSpellFragmentPure4):Function0<Unit>{
    override fun invoke() {
        // The index is decremented first, then clamped, so at 0 it stays 0, a warning shows and the
        // current word is loaded again.
        fragment.model.selectedIndex--
        if (fragment.model.selectedIndex < 0) {
            fragment.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            fragment.model.getSelectedContent()?.let {
                fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
            }
        } else {
            fragment.model.getSelectedContent()?.let {
                fragment.model.soundJob?.cancel()//停止自动朗读
                fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
            }
        }
    }
}
