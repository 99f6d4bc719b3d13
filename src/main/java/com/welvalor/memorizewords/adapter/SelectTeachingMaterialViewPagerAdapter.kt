/*
 * Supplies one SelectTeachingMaterialFragment page per DictDataSelectListBean, titled by its
 * dictLabel. The page count is fixed to list.size when the adapter is built.
 */
package com.welvalor.memorizewords.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.actor.myandroidframework.adapter_viewpager.BaseFragmentPagerAdapter
import com.welvalor.memorizewords.fragment.SelectTeachingMaterialFragment
import com.welvalor.memorizewords.response.DictDataSelectListBean

class SelectTeachingMaterialViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val isJump2TBJC: Boolean,
    private val isFromBreakThrough: Boolean,
    private val isReturnValue: Boolean,
    private val list: ArrayList<DictDataSelectListBean>,
    var isFrom: Int = 0,
) :
    BaseFragmentPagerAdapter(fragmentManager, list.size) {

    /**
     * An out-of-range position or a null label yields an empty tab title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return list.getOrNull(position)?.dictLabel ?: ""
    }

    override fun getItem(position: Int): Fragment {
        // A missing or non-numeric dictValue becomes 0. isFrom is read each time a page is
        // created, so changing it affects only pages built later.
        return SelectTeachingMaterialFragment.newInstance(
            list.getOrNull(position)?.dictValue?.toIntOrNull() ?: 0, isJump2TBJC,
            isFromBreakThrough,
            isReturnValue,
            isFrom
        )
    }
}
