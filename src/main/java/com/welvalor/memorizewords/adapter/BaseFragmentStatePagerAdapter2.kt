/*
 * Sizes a ViewPager from one title array and labels each page with its title, so subclasses only
 * build each page's fragment; only the page in view is resumed.
 */
package com.welvalor.memorizewords.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * ViewPager的Fragment适配器: 页数与页标题取自titles, 子类只提供getItem
 */
abstract class BaseFragmentStatePagerAdapter2(fm: FragmentManager, private val titles: Array<out String>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * One page per title, so an empty array gives no pages.
     */
    override fun getCount(): Int = titles.size

    /**
     * ViewPager asks only for positions below getCount, so the index stays in range.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
