/*
 * Supplies the practice pager's pages. Positions 0 to 5 return the six fragment instances held on
 * the activity. Any other position builds a new LetterSpellFragment4 from the activity's current
 * word settings.
 */
package com.welvalor.memorizewords.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welvalor.memorizewords.adapter.BaseFragmentStatePagerAdapter2
import com.welvalor.memorizewords.fragment.LetterSpellFragment4

class BreakPracticeActivityPure4MAdapterPager(private val activity: BreakPracticeActivityPure4, fm: FragmentManager, titles: Array<String>)
    : BaseFragmentStatePagerAdapter2(fm, titles) {
    /**
     * Fragments for positions above 5 read infoId, currentPosition and the flags at the moment the
     * adapter asks, not when the adapter is built.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> activity.fg1
        1 -> activity.fg2
        2 -> activity.fg3
        3 -> activity.fg4
        4 -> activity.fg5
        5 -> activity.fg6
        else -> LetterSpellFragment4.newInstance(activity.infoId, activity.isSwitchNextPrevious,
                activity.isRelearning,
                activity.isFromTextbook,
                activity.unitId,
                activity.currentPosition
        )
    }
}
