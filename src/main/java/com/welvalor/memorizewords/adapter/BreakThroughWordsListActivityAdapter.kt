/*
 * Builds a two-page pager for one unit, passing each page's position and the unit id to the word
 * list fragment.
 */
package com.welvalor.memorizewords.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.actor.myandroidframework.adapter_viewpager.BaseFragmentPagerAdapter
import com.welvalor.memorizewords.fragment.BreakThroughWordsListFragment

class BreakThroughWordsListActivityAdapter(fm: FragmentManager, private val unitId: String) :
    BaseFragmentPagerAdapter(fm, 2) {
    override fun getItem(position: Int): Fragment {
        return BreakThroughWordsListFragment.newInstance(position, unitId)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Position 0 gets the first title, and any other position gets the second.
        return if (position == 0) "所有单词"
        else "错误单词"
    }
}
