/*
 * Hosts a tabbed ViewPager of break-through pages under a header whose colors follow the stored
 * game-mode settings. setTopColor reads the game-mode flag and mode type, then recolors the status
 * bar, header, tabs and title. It runs when the view is created, on every resume and whenever the
 * fragment becomes visible, so a mode changed elsewhere shows on return. The pager adapter built
 * in onViewCreated supplies both the pages and their titles, which feed the header and the tabs.
 * No view model is supplied, so no loading dialog is driven from here.
 */
package com.welvalor.memorizewords.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.welvalor.memorizewords.adapter.BreakThroughFragmentPagerAdapter
import com.welvalor.memorizewords.databinding.FragmentBreakThroughBinding
import com.welvalor.memorizewords.mmkv.getIsGameMode
import com.welvalor.memorizewords.mmkv.getModeType
import com.welvalor.memorizewords.model.BaseModel

class BreakThroughFragment : BaseFragment<FragmentBreakThroughBinding>() {
    /**
     * Castle blue is used for game-mode types other than 1 and 4, and island blue for type 1. The
     * orange indicator marks the selected tab in both blue palettes.
     */
    private val colorGameCastle = Color.parseColor("#49BCE9")
    private val colorGameIsland = Color.parseColor("#1497CB")
    private val colorGameIndicator = Color.parseColor("#FF7200")

    override fun fragmentVisibleAndActivityCreated(
        isVisibleToUser: Boolean,
        isFirstVisibleToUser: Boolean
    ) {
        super.fragmentVisibleAndActivityCreated(isVisibleToUser, isFirstVisibleToUser)
        // The header is recolored only on the transition to visible.
        if (isVisibleToUser) {
            setTopColor()
        }
    }

    /**
     * Also reached through BaseFragment.onHiddenChanged when the fragment is shown again, so a
     * mode change made while hidden is applied.
     */
    override fun onResume() {
        super.onResume()
        setTopColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopColor()
        val breakThroughFragmentPagerAdapter =
            BreakThroughFragmentPagerAdapter(childFragmentManager)
        viewBinding.viewPager.let {
            with(it) {
                adapter = breakThroughFragmentPagerAdapter
                // Keeping count minus one pages offscreen retains every page once created. For
                // example, with 3 pages the limit is 2, so jumping from the first tab to the last
                // destroys neither.
                offscreenPageLimit = breakThroughFragmentPagerAdapter.count - 1
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageSelected(position: Int) {
                        // The header title mirrors the selected page. Until a selection happens,
                        // it keeps the text the layout set.
                        viewBinding.tvTitle.text = breakThroughFragmentPagerAdapter.getPageTitle(position)
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
        }

        // Linking after the adapter is set lets the tab layout build one tab per adapter page,
        // labeled with the adapter's page titles.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
    }

    /**
     * Uses three palettes. Game type 1 gets island blue with white text. Type 4 and non-game mode
     * share white with black text and the same indicator value. Any other game type gets castle
     * blue with white text. Every branch sets all six properties, so no color from a previous mode
     * lingers.
     */
    fun setTopColor() {
        if (getIsGameMode()) {
            if (getModeType() == 1) {//岛屿模式
                viewBinding.statusBar.setBackgroundColor(colorGameIsland)
                viewBinding.ll.setBackgroundColor(colorGameIsland)
                viewBinding.tabLayout.setBackgroundColor(colorGameIsland)
                viewBinding.tvTitle.setTextColor(Color.WHITE)
                viewBinding.tabLayout.setTabTextColors(Color.WHITE, Color.WHITE)
                viewBinding.tabLayout.setSelectedTabIndicatorColor(colorGameIndicator)
            } else if (getModeType() == 4) {
                viewBinding.statusBar.setBackgroundColor(Color.WHITE)
                viewBinding.ll.setBackgroundColor(Color.WHITE)
                viewBinding.tabLayout.setBackgroundColor(Color.WHITE)
                viewBinding.tvTitle.setTextColor(Color.BLACK)
                viewBinding.tabLayout.setTabTextColors(Color.BLACK, Color.BLACK)
                viewBinding.tabLayout.setSelectedTabIndicatorColor(-0xfaa003)
            } else {
                viewBinding.statusBar.setBackgroundColor(colorGameCastle)
                viewBinding.ll.setBackgroundColor(colorGameCastle)
                viewBinding.tabLayout.setBackgroundColor(colorGameCastle)
                viewBinding.tvTitle.setTextColor(Color.WHITE)
                viewBinding.tabLayout.setTabTextColors(Color.WHITE, Color.WHITE)
                viewBinding.tabLayout.setSelectedTabIndicatorColor(colorGameIndicator)
            }
        } else {
            viewBinding.statusBar.setBackgroundColor(Color.WHITE)
            viewBinding.ll.setBackgroundColor(Color.WHITE)
            viewBinding.tabLayout.setBackgroundColor(Color.WHITE)
            viewBinding.tvTitle.setTextColor(Color.BLACK)
            viewBinding.tabLayout.setTabTextColors(Color.BLACK, Color.BLACK)
            viewBinding.tabLayout.setSelectedTabIndicatorColor(-0xfaa003)
        }
    }

    /**
     * Returning null means BaseFragment observes no loading flag for this fragment.
     */
    override fun getBaseModel(): BaseModel? {
        return null
    }
}
