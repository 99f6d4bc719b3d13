/*
 * Handles a unit picked in the popup: a non-empty JSON string replaces the fragment's word list,
 * then the position is set and word info is requested.
 */
package com.welvalor.memorizewords.fragment

import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class NatrualSpellFragmentPure4UnitSelectListener(private val fragment: NatrualSpellFragmentPure4) : SpellPracticeActivityPure4.SelectForUnitDataLeftPopup {
    override fun onSelect(posi: Int, list: String) {
        // An empty string keeps the current datas but still moves to posi.
        if (list.isNotEmpty()) {
            val listType = GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
            fragment.datas = GsonUtils.fromJson(list, listType)
        }
        fragment.setCurrentPostion(posi)
        fragment.wordLexiconGetWordInfo()
    }
}
