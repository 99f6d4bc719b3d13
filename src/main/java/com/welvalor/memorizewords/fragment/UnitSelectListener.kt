/*
 * Holds two unit-popup callbacks that move a study fragment to the chosen position and then reload
 * the word info for that position.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.activity.EnglishChineseActivityPure4
import com.welvalor.memorizewords.activity.SpeechIsePureActivity

class UnitSelectListener(private val fragment: EnglishChineseFragmentPure4) : EnglishChineseActivityPure4.SelectForUnitDataLeftPopup {
    override fun onSelect(posi: Int) {
        fragment.setCurrentPostion(posi)
        fragment.wordLexiconGetWordInfo()
    }
}

internal class SelectUnitDataLeftPopupCallback(val fragment: SpeechIsePureFragment) :
    SpeechIsePureActivity.SelectForUnitDataLeftPopup {
    override fun onSelect(position: Int) {
        // The speech fragment hides its views and clears its old data before the position changes
        // and new info is requested.
        fragment.setViewVisibleAndClearData(false)
        fragment.setCurrentPostion(position)
        fragment.wordLexiconGetWordInfo()
    }
}
