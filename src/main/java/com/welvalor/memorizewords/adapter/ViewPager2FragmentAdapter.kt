/*
 * Feeds a ViewPager2 from a caller-supplied list of ready-made Fragment instances, one page per
 * list entry.
 */
package com.welvalor.memorizewords.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2FragmentAdapter(fga: FragmentActivity) : FragmentStateAdapter(fga) {
    var listFragemnr: List<Fragment> = mutableListOf()
    //适配器设置数据方法
    fun setList(list: List<Fragment>){
        listFragemnr = list
    }

    // 获取当前数据数量
    override fun getItemCount() = listFragemnr.size
    /**
     * Returns the stored instance itself rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return listFragemnr[position]
    }

}
