/*
 * Feeds a ViewPager2 from a fixed list of prebuilt fragments. It returns the stored instance for
 * each page and derives item ids from each fragment's hashCode, so paging state follows the list's
 * contents rather than the index.
 */
package com.welvalor.qxb.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welvalor.qxb.fragment.BaseFragment

class TitleDetailActivityContentAdapter(
    val contents: ArrayList<BaseFragment>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun createFragment(position: Int): BaseFragment {
        return contents[position]
    }

    override fun getItemId(position: Int): Long {
        return contents[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return contents.any { it.hashCode().toLong() == itemId }
    }
}
