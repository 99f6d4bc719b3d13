package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.activity.EnglishChineseActivityPure4

class UnitSelectListener(private val fragment: EnglishChineseFragmentPure4) : EnglishChineseActivityPure4.SelectForUnitDataLeftPopup {
    override fun onSelect(posi: Int) {
        // The picked position is stored before wordLexiconGetWordInfo is called again.
        fragment.currentPostion = posi
        fragment.wordLexiconGetWordInfo()
    }
}
