/*
 * Gives the store's pager two pages, each a CosplayStoreFragment built from its position.
 */
package com.welvalor.memorizewords.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.actor.myandroidframework.adapter_viewpager.BaseFragmentStatePagerAdapter
import com.welvalor.memorizewords.fragment.CosplayStoreFragment

class CosplayStorePagerAdapter(fm: FragmentManager) :
    BaseFragmentStatePagerAdapter(fm, 2) {
    override fun getItem(position: Int): Fragment {
        // Positions are shifted by one, so page 0 gets 1 and page 1 gets 2.
        return CosplayStoreFragment.newInstance(position + 1, null)
    }
}
