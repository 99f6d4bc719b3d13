/*
 * Takes a unit choice from the activity's popup, optionally replaces the fragment's word list from
 * JSON, then jumps to the chosen position and loads that word.
 */
package com.welvalor.memorizewords.fragment

import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class SelectUnitListener(private val pure: SplitSpellFragmentPure4) : SpellPracticeActivityPure4.SelectForUnitDataLeftPopup {
    
    override fun onSelect(posi: Int, list: String) {
        // An empty string keeps the current datas, so posi then indexes the existing list.
        if (list.isNotEmpty()) {
            pure.datas = GsonUtils.fromJson<ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>>(list, GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java))
        }
        pure.setCurrentPostion(posi)
        pure.wordLexiconGetWordInfo()
    }
}
