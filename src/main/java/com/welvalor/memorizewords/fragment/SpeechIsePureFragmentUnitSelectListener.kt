package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.activity.SpeechIsePureActivity

internal class SpeechIsePureFragmentUnitSelectListener(val fragment: SpeechIsePureFragment) :
    SpeechIsePureActivity.SelectForUnitDataLeftPopup {
    /**
     * Clears the shown word first, then jumps to the chosen position and reloads that word's info.
     */
    override fun onSelect(position: Int) {
        fragment.setViewVisibleAndClearData(false)
        fragment.setCurrentPostion(position)
        fragment.wordLexiconGetWordInfo()
    }
}
