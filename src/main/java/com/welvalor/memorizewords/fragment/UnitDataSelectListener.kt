/*
 * Reacts to a unit picked in the activity's popup by replacing the fragment's word list with the
 * JSON-decoded WordInfo list, storing the picked position, then asking the fragment to fetch word
 * info.
 */
package com.welvalor.memorizewords.fragment

import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class UnitDataSelectListener(private val fragment: LetterSpellFragmentPure4) : SpellPracticeActivityPure4.SelectForUnitDataLeftPopup {
    override fun onSelect(posi: Int, list: String) {
        // An empty string skips parsing and keeps the existing datas.
        if (list.isNotEmpty()) {
            fragment.datas = GsonUtils.fromJson<MutableList<WordLexiconGetBookUnitWordBean.WordInfo>>(
                list, GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
            )
        }
        fragment.currentPosition = posi
        fragment.wordLexiconGetWordInfo()
    }
}
