/*
 * Supplies the pages of a book's wrong-word list: each page is a WrongWordsBookDetailFragment
 * built from its position and the same bookId.
 */
package com.welvalor.memorizewords.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.actor.myandroidframework.adapter_viewpager.BaseFragmentPagerAdapter
import com.welvalor.memorizewords.fragment.WrongWordsBookDetailFragment

/**
 * 错词本列表 Fragment 适配器
 */
class WrongWordsBookDetailActivityAdapter(
    fm: FragmentManager,
    private val bookId: String
) :
    BaseFragmentPagerAdapter(fm, 2) {
    override fun getPageTitle(position: Int): CharSequence {
        // Position 0 is titled 未复查 (not yet reviewed), and every other position 已复查 (reviewed).
        return when (position) {
            0 -> "未复查"
            else -> "已复查"
        }
    }

    override fun getItem(position: Int): Fragment {
        return WrongWordsBookDetailFragment.newInstance(position, bookId)
    }
}
