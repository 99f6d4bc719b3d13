/*
 * Backs a ViewPager2 with a fixed list of prebuilt fragments: the page count is the list size, and
 * each position hands back the stored fragment instance at that index.
 */
package com.welvalor.wrongbook.camera.title.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welvalor.wrongbook.core.base.Fragment

import java.util.ArrayList

class ContentAdapter(
    val contents: ArrayList<Fragment>,
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun createFragment(position: Int): Fragment {
        return contents[position]
    }

}
