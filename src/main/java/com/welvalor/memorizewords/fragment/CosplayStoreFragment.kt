/*
 * Shows a store screen whose tabs are shelf categories fetched for the current mold. newInstance
 * stores mold and param2 in the arguments, and onCreate reads them back. onViewCreated clears the
 * category list, then asks the view model for categories. When the callback returns a non-null
 * list, it fills items, then attaches the lazily built pager adapter to the ViewPager and tab
 * layout. Each tab page is a child fragment built from the same mold and that category's type.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.adapter_viewpager.BaseFragmentStatePagerAdapter
import com.welvalor.memorizewords.databinding.FragmentCosplayStoreBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CosplayStoreActivityModel
import com.welvalor.memorizewords.response.VirtualShopGetShelfClassifyInfo

/**
 * 装扮 - 商店
 */
class CosplayStoreFragment : BaseFragment<FragmentCosplayStoreBinding>() {
    /**
     * Stays 1 when the arguments hold no "param1" int.
     */
    var mold = 1
    private var param2: String? = null
    private val model: CosplayStoreActivityModel by viewModels()
    val items = arrayListOf<VirtualShopGetShelfClassifyInfo>()
    /**
     * Built on first access, so its page count is items.size at that moment; the callback in
     * queryCategory fills items before first touching it.
     */
    private val mAdapter by lazy {
        // One child page per shelf category
        object : BaseFragmentStatePagerAdapter(childFragmentManager, items.size) {

            override fun getItem(position: Int): Fragment {
                // getOrNull gives a null type rather than throwing when position is past the end
                // of the list.
                val type = items.getOrNull(position)?.type
                return CosplayStoreChildFragment.newInstance(mold, type)
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return items.getOrNull(position)?.name
            }
        }
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.mold = it.getInt("param1", mold)
            param2 = it.getString("param2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing first keeps a recreated view from appending the same categories a second time.
        items.clear()
        queryCategory()
    }

    private fun queryCategory() {
        model.virtualShopGetShelfClassify(mold) { result ->
            result?.let { list ->
                items.addAll(list)
                with(viewBinding) {
                    val viewPager = this.viewPager
                    viewPager.adapter = mAdapter
                    tabLayout.setupWithViewPager(viewPager)
                }
            }
        }
    }

    fun refreshCurrentChildFragment() {
        // A null result for the visible page skips the reload; otherwise the page is cast to the
        // child store fragment.
        val fragment = mAdapter.getFragment(viewBinding.viewPager.currentItem)
        if (fragment != null) {
            (fragment as CosplayStoreChildFragment).getList(true)
        }
    }

    companion object {
        /**
         * @param mold mold
         * @param param2 param2
         * @return A new instance of fragment CosplayStoreFragment.
         */
        @JvmStatic
        fun newInstance(mold: Int, param2: String?) =
            CosplayStoreFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read back in onCreate.
                    putInt("param1", mold)
                    putString("param2", param2)
                }
            }
    }
}
