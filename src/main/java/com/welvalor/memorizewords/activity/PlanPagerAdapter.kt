/*
 * Pager adapter that serves the activity's six fragments fg1 to fg6 by page index, reading them
 * from the activity on each getItem call.
 */
package com.welvalor.memorizewords.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.welvalor.memorizewords.adapter.BaseFragmentStatePagerAdapter2

class PlanPagerAdapter(
    private val activity: PlanNewSudtyActivityPure4, fm: FragmentManager, titles: Array<String>
) : BaseFragmentStatePagerAdapter2(fm, titles) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> activity.fg1 as Fragment
            1 -> activity.fg2 as Fragment
            2 -> activity.fg3 as Fragment
            3 -> activity.fg4 as Fragment
            4 -> activity.fg5 as Fragment
            // Any index outside 0 to 5 falls back to fg6, the same fragment as page 5.
            5 -> activity.fg6 as Fragment
            else -> activity.fg6 as Fragment
        }  as Fragment
    }
}
