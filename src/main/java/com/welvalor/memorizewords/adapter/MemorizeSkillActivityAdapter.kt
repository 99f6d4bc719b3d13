/*
 * Supplies a six-page fragment pager in which every page is a MemorizeSkillFragment built from its
 * own position index.
 */
package com.welvalor.memorizewords.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.actor.myandroidframework.adapter_viewpager.BaseFragmentPagerAdapter
import com.welvalor.memorizewords.fragment.MemorizeSkillFragment

class MemorizeSkillActivityAdapter(fm: FragmentManager) :
    BaseFragmentPagerAdapter(fm, 6) {

    override fun getPageTitle(position: Int): CharSequence? {
        // Positions 0 to 4 each have their own title, and position 5, like any other index, falls
        // through to the last title.
        return when (position) {
            0 -> "拼巧"
            1 -> "形巧"
            2 -> "谐巧"
            3 -> "根巧-前缀"
            4 -> "根巧-后缀"
            else -> "熟巧"
        }
    }

    override fun getItem(position: Int): Fragment {
        return MemorizeSkillFragment.newInstance(position)
    }
}
