/*
 * Supplies the five fragments and tab titles for a tabbed pager. The count of 5 is passed to the
 * base adapter and matches the five entries in `titles`.
 */
package com.welvalor.memorizewords.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.actor.myandroidframework.adapter_viewpager.BaseFragmentStatePagerAdapter
import com.welvalor.memorizewords.fragment.BreakThroughChildFragment
import com.welvalor.memorizewords.fragment.BreakThroughMyVocabularyFragment
import com.welvalor.memorizewords.fragment.FightingRankingListFragment
import com.welvalor.memorizewords.fragment.LearnRecordsFragment
import com.welvalor.memorizewords.fragment.MyAchievementFragment

class BreakThroughFragmentPagerAdapter(fm: FragmentManager) :
    BaseFragmentStatePagerAdapter(fm, 5) {

    /**
     * Entries are indexed by page position, so their order must match the branches of `getItem`.
     */
    private val titles = arrayOf("正在大冒险", "我的词汇", "我的成绩", "大冒险日志","战力值")

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // Each page fragment is created with two empty string arguments.
            0 -> BreakThroughChildFragment.newInstance("", "")
            1 -> BreakThroughMyVocabularyFragment.newInstance("", "")
            2 -> MyAchievementFragment.newInstance("", "")
            3 -> LearnRecordsFragment.newInstance("", "")
            else -> FightingRankingListFragment.newInstance("", "")
        }
    }

    /**
     * The position must be 0–4, because `titles` holds five entries.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles[position]
}
