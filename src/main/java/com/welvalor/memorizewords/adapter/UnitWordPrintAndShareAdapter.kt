/*
 * Feeds a ViewPager2 from fragments registered in order through addFragment. The page count is the
 * list size, and each page is the fragment stored at that index. getPosiFg returns the same stored
 * instance. An index outside the list throws from ArrayList.
 */
package com.welvalor.memorizewords.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class UnitWordPrintAndShareAdapter(fragmentManager: FragmentActivity) :
    FragmentStateAdapter(fragmentManager) {

    private val fragmentList = ArrayList<Fragment>()

    fun getPosiFg(position: Int) = fragmentList[position]

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
