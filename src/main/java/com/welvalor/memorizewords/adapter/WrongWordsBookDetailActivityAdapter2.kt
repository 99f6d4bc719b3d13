/*
 * Supplies a two-page pager for one book, where each page is a WrongWordsBookDetailFragment2 built
 * from its page index and the book id given at construction.
 */
package com.welvalor.memorizewords.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.actor.myandroidframework.adapter_viewpager.BaseFragmentPagerAdapter
import com.welvalor.memorizewords.fragment.WrongWordsBookDetailFragment2

class WrongWordsBookDetailActivityAdapter2(
    fragmentManager: FragmentManager,
    private val bookId: String
) : BaseFragmentPagerAdapter(
    fragmentManager, 2
) {

    /**
     * Index 0 gets the first title, and every other index gets the second.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) "未复查" else "已复查"
    }

    override fun getItem(position: Int): Fragment {
        return WrongWordsBookDetailFragment2.newInstance(position, bookId)
    }

}
